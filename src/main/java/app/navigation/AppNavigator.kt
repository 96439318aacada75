package app.navigation

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import store.AppPreferences
import store.Mode

/**
 * The app's light/dark theme choice: stored in the app preferences (THEME_MODE, read back by
 * AppPreferences.mode() at start) and applied at once through AppCompatDelegate. The settings
 * screen and the account menu change it.
 */
class AppNavigator(private val appPreferences: AppPreferences, private val context: Context) {

    /** The stored choice; SYSTEM when none is stored. */
    val themeMode: Mode get() = appPreferences.mode()

    /** Whether the screens are dark now: the stored choice, or the system's under SYSTEM. */
    val isDark: Boolean
        get() = when (themeMode) {
            Mode.DARK -> true
            Mode.LIGHT -> false
            Mode.SYSTEM -> context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

    fun setThemeMode(mode: Mode) {
        appPreferences.sharedPreferences.edit().putString(AppPreferences.THEME_MODE, mode.name).apply()
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                Mode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                Mode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                Mode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /** Switches to the other of light and dark; returns the new choice. */
    fun toggle(): Mode = (if (isDark) Mode.LIGHT else Mode.DARK).also { setThemeMode(it) }
}
