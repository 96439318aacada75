/*
 * Supplies a mapper that ignores its argument and always returns null.
 */
package app.ui.options

object NoOpOptionMapper : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = null
}
