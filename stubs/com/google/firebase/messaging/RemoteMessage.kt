// Host stand-in: Firebase Messaging's RemoteMessage (a push message as the service receives it).
package com.google.firebase.messaging

class RemoteMessage(
    val from: String?,
    val data: Map<String, String> = emptyMap(),
    notificationBody: String? = null,
) {
    val notification: Notification? = notificationBody?.let { Notification(it) }

    class Notification(val body: String?)
}
