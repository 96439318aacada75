// Stand-in: Compose's platform locale types (androidx.compose.ui.text.intl PlatformLocale,
// Locale, PlatformLocaleDelegate) under the names locale/ and locale2/ use.
package locale2

/** A platform locale (PlatformLocale = java.util.Locale). */
class LocaleHolder(val locale: java.util.Locale) {
    override fun equals(other: Any?): Boolean = other is LocaleHolder && locale == other.locale
    override fun hashCode(): Int = locale.hashCode()
    override fun toString(): String = locale.toLanguageTag()
}

/** One entry of a locale list (Compose's Locale around a platform locale). */
class LocaleEntry(val platformLocale: LocaleHolder) {
    override fun equals(other: Any?): Boolean = other is LocaleEntry && platformLocale == other.platformLocale
    override fun hashCode(): Int = platformLocale.hashCode()
    override fun toString(): String = platformLocale.toString()
}

/** Where the current locales come from (PlatformLocaleDelegate). */
internal interface LocaleSource {
    fun getLocaleList(): ReadOnlyLocaleList
    fun parseLocale(s: String): LocaleHolder
}
