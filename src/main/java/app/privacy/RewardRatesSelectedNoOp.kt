/*
 * Reward-rates callback that ignores its argument, used as PrivacySettingsContent's default.
 */
package app.privacy

import app.settings2.NumericSelectionEntity

object RewardRatesSelectedNoOp : (NumericSelectionEntity) -> Unit {
    override fun invoke(p1: NumericSelectionEntity) {
    }
}
