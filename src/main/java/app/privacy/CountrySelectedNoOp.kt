/*
 * Country callback that ignores its argument, used as PrivacySettingsContent's default.
 */
package app.privacy

import app.settings2.CountryEntity

object CountrySelectedNoOp : (CountryEntity) -> Unit {
    override fun invoke(p1: CountryEntity) {
    }
}
