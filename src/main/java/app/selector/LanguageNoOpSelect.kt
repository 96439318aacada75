/*
 * Ignores the language entity it receives and serves as LanguageList's default selection callback.
 */
package app.selector

import app.settings2.LanguageEntity

object LanguageNoOpSelect : (LanguageEntity) -> Unit {
    override fun invoke(it: LanguageEntity) {}
}
