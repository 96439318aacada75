/*
 * Wraps a lambda in a class that runs it when invoked.
 */
package app.ui

class ActionCaller(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
