// Host stand-in: Firebase Messaging's FirebaseMessagingService; no messages arrive by themselves here, a test hands them to the service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) = Unit
    open fun onNewToken(token: String) = Unit
    override fun onBind(intent: Intent?): IBinder? = null
}
