/*
 * Works out the five rule flags from a password and writes them into the view model state in one
 * update, each through PasswordRule.update with the previous rule.
 */
package password.set.ui

import com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import rules.PasswordRule

class PasswordStrengthCollector(val viewModel: SetPasswordViewModel) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.mutableState.update {
            // The special-character flag holds when some character is neither a letter nor a
            // digit, so "ab!" and "a b" pass. An empty string fails because all() is true on it.
            it.copy(
                lowercaseRule = PasswordRule.update(it.lowercaseRule, value.any(Character::isLowerCase)),
                uppercaseRule = PasswordRule.update(it.uppercaseRule, value.any(Character::isUpperCase)),
                specialCharacterRule = PasswordRule.update(it.specialCharacterRule, value.all(Character::isLetterOrDigit).not()),
                digitRule = PasswordRule.update(it.digitRule, value.any(Character::isDigit)),
                // An empty password never satisfies the length rule
                lengthRule = PasswordRule.update(it.lengthRule, value.isNotEmpty() && value.length >= it.minLength)
            )
        }
    }
}
