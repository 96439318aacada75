/*
 * Turns an optional lambda into a non-null one; calling it does nothing when the wrapped lambda is
 * null.
 */
package app.email.ui2

class NullableClickCallback(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
