// Host stand-in: Firebase Messaging's FirebaseMessagingService; no messages arrive by themselves here: FirebaseMessaging's
// deliverToken / deliverMessage hand a token or a message to the app's service, as the push system would.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.CopyOnWriteArrayList

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) = Unit
    open fun onNewToken(token: String) = Unit
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        running += this
    }

    override fun onDestroy() {
        running -= this
        super.onDestroy()
    }

    /** The push system starts the service with a new token or a message; the service stops itself once it is handled. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) handleIntent(intent)
        stopSelfResult(startId)
        return START_NOT_STICKY
    }

    internal fun handleIntent(intent: Intent) {
        when (intent.action) {
            ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
            ACTION_MESSAGING_EVENT -> onMessageReceived(RemoteMessage.fromIntent(intent))
        }
    }

    internal companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"

        /** The app's messaging services that are running (created and not yet destroyed). */
        val running = CopyOnWriteArrayList<FirebaseMessagingService>()
    }
}
