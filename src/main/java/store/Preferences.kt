/*
 * Small SharedPreferences helpers that read a boolean defaulting to false, set a flag to true, and
 * bump an int counter that starts from 0.
 */
package store

import android.content.SharedPreferences

internal fun SharedPreferences.getBooleanOrFalse(key: String): Boolean
{
    return getBoolean(key, false)
}
internal fun SharedPreferences.incrementInt(key: String): Int {
    val nextValue = (getInt(key, 0)) + 1
    edit().putInt(key, nextValue).apply()
    return nextValue
}
internal fun SharedPreferences.setFlag(key: String)
{
    edit().putBoolean(key, true).apply()
}
