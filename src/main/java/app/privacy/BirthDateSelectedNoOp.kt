/*
 * Birth-date callback that ignores its argument, used as PrivacySettingsContent's default.
 */
package app.privacy

import java.time.LocalDateTime

object BirthDateSelectedNoOp : (LocalDateTime) -> Unit {
    override fun invoke(p1: LocalDateTime) {
    }
}
