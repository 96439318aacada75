/*
 * Exposes a stored no-argument callback as a function object that runs it.
 */
package app.maildetails

class CallbackAdapter(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
