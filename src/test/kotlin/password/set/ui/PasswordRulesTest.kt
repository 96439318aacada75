/*
 * Checks SetPasswordViewModel's five password rules. Each test writes a password into the mutable
 * state and reads each rule's validity in a fixed order: lowercase, uppercase, special character,
 * digit, length.
 */
package password.set.ui

import android.os.Looper
import com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordViewModel
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordRulesTest {
    private fun rulesFor(password: String): List<Boolean?> {
        val viewModel = SetPasswordViewModel()
        viewModel.mutableState.update { it.copy(password = password) }
        // Idling the main looper lets the view model react to the new password before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.state.value
        return listOf(state.lowercaseRule, state.uppercaseRule, state.specialCharacterRule, state.digitRule, state.lengthRule)
            .map { it.isValid }
    }

    @Test
    fun aStrongPasswordMeetsEveryRule() {
        assertEquals(listOf(true, true, true, true, true), rulesFor("Wallet#2024"))
    }

    @Test
    fun eachMissingKindFailsItsOwnRule() {
        assertEquals(listOf(true, false, false, false, false), rulesFor("abc"))
        assertEquals(listOf(false, true, true, true, true), rulesFor("WALLET#2024"))
        assertEquals(listOf(true, true, false, true, true), rulesFor("Wallet2024"))
        // "Wa#1" has every kind of character but only four of them, so the length rule is the only
        // one that fails.
        assertEquals(listOf(true, true, true, true, false), rulesFor("Wa#1"))
    }
}
