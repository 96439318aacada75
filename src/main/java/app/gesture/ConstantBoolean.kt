/*
 * Zero-argument Boolean function that returns the value fixed at construction.
 */
package app.gesture

internal class ConstantBoolean(private val value: Boolean) : () -> Boolean {
    override fun invoke() = value
}
