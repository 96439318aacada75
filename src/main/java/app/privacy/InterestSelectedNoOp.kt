/*
 * Interest callback that ignores its argument, used as PrivacySettingsContent's default.
 */
package app.privacy

import app.settings2.InterestEntity

object InterestSelectedNoOp : (InterestEntity) -> Unit {
    override fun invoke(p1: InterestEntity) {
    }
}
