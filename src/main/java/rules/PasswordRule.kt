package rules

import androidx.annotation.StringRes

/** One rule a new password must meet: its text, and whether the password meets it (null: not checked yet). */
data class PasswordRule(@StringRes val text: Int, val isValid: Boolean? = null) {
    companion object {
        /** [rule] re-checked: [isValid] is whether the current password meets it. */
        fun update(rule: PasswordRule, isValid: Boolean): PasswordRule = rule.copy(isValid = isValid)
    }
}
