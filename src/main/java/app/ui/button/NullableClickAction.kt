/*
 * Function-type wrapper whose invoke does nothing when the wrapped action is null.
 */
package app.ui.button

class NullableClickAction(val action: (()->Unit)?): (()->Unit) {
    override fun invoke() {
        action?.invoke()
    }
}
