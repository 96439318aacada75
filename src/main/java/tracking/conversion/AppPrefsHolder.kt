package tracking.conversion

import store.AppPreferences

/**
 * Wraps AppPreferences so it is passed as one dependency.
 */
class AppPrefsHolder(
    val appPrefs: AppPreferences,
)
