/*
 * Wraps the app preferences and reports whether this process is at foreground importance. Lower
 * importance values mean more important, so <= counts foreground and above, re-read on every
 * access.
 */
package tracking.conversion

import android.app.ActivityManager
import store.AppPreferences

class AppPrefsHolder(
    val appPrefs: AppPreferences,
) {
    /** Whether the app's process is in the foreground. */
    val isAppActive: Boolean
        get() = ActivityManager.RunningAppProcessInfo()
            .also { ActivityManager.getMyMemoryState(it) }
            .importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}
