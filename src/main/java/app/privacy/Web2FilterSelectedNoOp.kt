/*
 * Web2 filter callback that ignores its argument, used as PrivacySettingsContent's default.
 */
package app.privacy

import app.settings2.Web2FilterEnum

object Web2FilterSelectedNoOp : (Web2FilterEnum) -> Unit {
    override fun invoke(p1: Web2FilterEnum) {
    }
}
