package app.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/** Whether this device lets the app show push notifications. */
class PushNotificationSupport(private val context: Context) {

    /** Notifications for the app are not switched off in the system settings. */
    val isSupported: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Supported, and (from Android 13) the notification permission is granted. */
    fun isEnabled(): Boolean = isSupported && (
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        )
}
