/*
 * Function-type wrapper that forwards each invoke to its non-null action.
 */
package app.ui.button

class ClickAction(val action: (()->Unit)): (()->Unit) {
    override fun invoke() {
        action.invoke()
    }
}
