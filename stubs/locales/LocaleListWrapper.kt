// Stand-in for androidx.core's merged LocaleListCompat, as the locale sync uses it.
package locales

import androidx.core.os.LocaleListCompat

class LocaleListWrapper(platform: PlatformLocaleList) {
    private val compat: LocaleListCompat = LocaleListCompat.wrap(platform.locales)

    /** The locales, in order; empty when none were set. */
    val list: List<java.util.Locale>
        get() = List(compat.size()) { compat.get(it)!! }

    companion object {
        @JvmField
        val EMPTY = LocaleListWrapper(PlatformLocaleList(android.os.LocaleList.getEmptyLocaleList()))
    }
}
