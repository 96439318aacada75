/*
 * Callable that sets the given Compose state flag to true each time it runs.
 */
package app.mail.ui

import androidx.compose.runtime.MutableState

class SetFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }

}
