/*
 * Web3 filter callback that ignores its argument, used as PrivacySettingsContent's default.
 */
package app.privacy

import app.settings2.Web3FilterEnum

object Web3FilterSelectedNoOp : (Web3FilterEnum) -> Unit {
    override fun invoke(p1: Web3FilterEnum) {
    }
}
