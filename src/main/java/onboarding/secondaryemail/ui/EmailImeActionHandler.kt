/*
 * Runs as the text field's Done action. The keyboard is hidden even when the address is empty, and
 * only emptiness, not the loading state, decides whether onNext runs.
 */
package onboarding.secondaryemail.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Submits a non-empty address and hides the keyboard. */
class EmailImeActionHandler(
    val email: MutableState<String>,
    val onNext: () -> Unit,
    val focusManager: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(imeAction: KeyboardActionScope) {
        if (email.value.isNotEmpty()) {
            onNext.invoke()
        }
        focusManager?.hide()
    }

}
