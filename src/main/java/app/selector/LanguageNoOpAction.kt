/*
 * A no-argument function object that does nothing, used as LanguageList's cancel handler.
 */
package app.selector

object LanguageNoOpAction : () -> Unit {
    override fun invoke() {}
}
