package password.set.ui

import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordEvent
import mpc.MpcAction
import rules.PasswordRule

/** The set-password screen: the password typed so far, its rules, the consent box and the queued events. */
data class PasswordSetState(
    val mpcAction: MpcAction = MpcAction.CREATE_WALLET,
    val password: String = "",
    val minLength: Int = 8,
    val lowercaseRule: PasswordRule = PasswordRule(R.string.password_rule_lowercase),
    val uppercaseRule: PasswordRule = PasswordRule(R.string.password_rule_uppercase),
    val specialCharacterRule: PasswordRule = PasswordRule(R.string.password_rule_special),
    val digitRule: PasswordRule = PasswordRule(R.string.password_rule_digit),
    val lengthRule: PasswordRule = PasswordRule(R.string.password_rule_length),
    val consentChecked: Boolean = false,
    val events: List<SetPasswordEvent> = emptyList(),
) {
    /** The screen's name for [mpcAction]. */
    val action: MpcAction get() = mpcAction
}
