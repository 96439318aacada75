package app.core

import android.app.Application
import app.main.PushNotificationSupport
import store.AppPreferences
import store.getBooleanOrFalse

/** Reads user preferences related to notifications. */
class NotificationPreferences(val application: Application, private val appPreferences: AppPreferences) {

    /**
     * True only when push is supported and the stored preference is on; both are re-read on every
     * access.
     */
    val isPushEnabled: Boolean
        get() = PushNotificationSupport(application).isSupported && appPreferences.sharedPreferences.getBooleanOrFalse(PUSH_NOTIFICATIONS_KEY)

    /** The same, as the push service and settings ask it. */
    @JvmName("isPushEnabledNow")
    fun isPushEnabled(): Boolean = isPushEnabled

    companion object {
        // Renaming this key stops previously saved choices from being read.
        const val PUSH_NOTIFICATIONS_KEY = "push_notifications_preference"
    }
}
