/*
 * Language callback that ignores its argument, used as PrivacySettingsContent's default.
 */
package app.privacy

import app.settings2.LanguageEntity

object LanguageSelectedNoOp : (LanguageEntity) -> Unit {
    override fun invoke(p1: LanguageEntity) {
    }
}
