/*
 * Gender callback that ignores its argument, used as PrivacySettingsContent's default.
 */
package app.privacy

import app.settings2.Gender

object GenderSelectedNoOp : (Gender) -> Unit {
    override fun invoke(p1: Gender) {
    }
}
