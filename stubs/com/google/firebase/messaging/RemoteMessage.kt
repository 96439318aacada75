// Host stand-in: Firebase Messaging's RemoteMessage (a push message as the service receives it; it travels as the extras of an intent).
package com.google.firebase.messaging

import android.content.Intent

class RemoteMessage(
    val from: String?,
    val data: Map<String, String> = emptyMap(),
    notificationBody: String? = null,
) {
    val notification: Notification? = notificationBody?.let { Notification(it) }

    class Notification(val body: String?)

    /** The intent the push system starts the service with for this message. */
    internal fun toIntent(): Intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).apply {
        this@RemoteMessage.data.forEach { (key, value) -> putExtra(key, value) }
        from?.let { putExtra(EXTRA_FROM, it) }
        notification?.body?.let { putExtra(EXTRA_BODY, it) }
    }

    internal companion object {
        const val EXTRA_FROM = "from"
        const val EXTRA_BODY = "gcm.notification.body"

        fun fromIntent(intent: Intent): RemoteMessage {
            val extras = intent.extras
            val keys = extras?.keySet().orEmpty()
            val data = keys.filter { it != EXTRA_FROM && !it.startsWith("gcm.") && !it.startsWith("google.") }
                .mapNotNull { key -> extras?.getString(key)?.let { key to it } }.toMap()
            return RemoteMessage(extras?.getString(EXTRA_FROM), data, extras?.getString(EXTRA_BODY))
        }
    }
}
