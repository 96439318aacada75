// Stand-in for AppCompat's merged AppCompatDelegate internals that sync the app's locales (the members KeyTask uses).
package compat

import android.app.LocaleManager
import android.content.Context
import android.os.LocaleList
import java.lang.ref.WeakReference
import locales.LocaleListWrapper

/** An activity's delegate, as far as the locale sync needs it: the context it is attached to. */
abstract class ActivityDelegate {
    abstract fun getContext(): Context?

    companion object {
        /** The delegates of the live activities. */
        @JvmField
        val activeDelegates: MutableList<WeakReference<ActivityDelegate>> = mutableListOf()

        /** Locales requested through the delegate before any activity existed, or null. */
        @JvmField
        var requestedLocales: LocaleListWrapper? = null

        /** Set once the stored locales were checked against the framework's. */
        @JvmField
        var localeSyncChecked: Boolean = false
    }

    /** The platform's LocaleManager calls (API 33+), on the object getSystemService gave. */
    object LocaleManagerCalls {
        fun getApplicationLocales(localeManager: Any): LocaleList =
            (localeManager as LocaleManager).applicationLocales

        fun setApplicationLocales(localeManager: Any, locales: LocaleList) {
            (localeManager as LocaleManager).applicationLocales = locales
        }
    }

    object LocaleLists {
        fun forLanguageTags(tags: String): LocaleList = LocaleList.forLanguageTags(tags)
    }
}
