/*
 * Keyboard action handler that calls onDismiss, then hides the software keyboard when a controller
 * exists; the scope is unused.
 */
package app.mail.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndDismiss(
    private val keyboardController: SoftwareKeyboardController?,
    private val onDismiss: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onDismiss()
        keyboardController?.hide()
    }
}
