package store

import android.content.SharedPreferences
import com.google.gson.Gson
import tracking.conversion.TrackingData

/**
 * The app's plain (unencrypted) preferences, file "app_prefs": counters, flags, the theme mode and
 * the stored attribution data. Callers reach the SharedPreferences under three names.
 */
class AppPreferences(val sharedPreferences: SharedPreferences, val gson: Gson) {
    val preferences: SharedPreferences get() = sharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences

    /** The attribution data stored as JSON under [key] (install referrer or fingerprint), or null. */
    fun getTrackingData(key: String): TrackingData? =
        sharedPreferences.getString(key, null)?.let { gson.fromJson(it, TrackingData::class.java) }

    /** The night mode the user chose; SYSTEM when none is stored. */
    fun mode(): Mode = sharedPreferences.getString(THEME_MODE, null)
        ?.let { stored -> Mode.entries.firstOrNull { it.name == stored } } ?: Mode.SYSTEM

    companion object {
        const val THEME_MODE = "THEME_MODE"
    }
}

/** The app's night mode setting. */
enum class Mode { LIGHT, DARK, SYSTEM }

/** The same as incrementInt, under the name the app start uses. */
internal fun SharedPreferences.incrementAndGet(key: String): Int = incrementInt(key)

/** The same as getBooleanOrFalse, under the name the app start uses. */
internal fun SharedPreferences.readFlag(key: String): Boolean = getBooleanOrFalse(key)
