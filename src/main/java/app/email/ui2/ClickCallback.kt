/*
 * Wraps a no-argument lambda in a class instance that passes each call on to it.
 */
package app.email.ui2

class ClickCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
