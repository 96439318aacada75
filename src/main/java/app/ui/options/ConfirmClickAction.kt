/*
 * Wraps a confirm callback in a function object that forwards each call to it.
 */
package app.ui.options

class ConfirmClickAction(private val onConfirmClick: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onConfirmClick()
    }
}
