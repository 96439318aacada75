/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages are logged and turned into an
 * app-wide event. Refreshed tokens go to the account store only when push is enabled. The injected
 * collaborators must be in place before either callback runs.
 */
package com.zalnelia.zalnelia_android.push

import app.account3.AccountRepository
import app.state2.AppEvent
import com.google.firebase.messaging.RemoteMessage
import app.state.AppEventManager
import javax.inject.Inject
import logging.Logger
import app.core.NotificationPreferences
import pushbase.BasePushService

class PushService : BasePushService() {
    @Inject
    internal lateinit var appEventRepo: AppEventManager

    @Inject
    internal lateinit var accountRepo: AccountRepository

    @Inject
    internal lateinit var permissionsUseCase: NotificationPreferences


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Logger.d("Message data payload: " + remoteMessage.data)
        }

        val notification = remoteMessage.notification
        notification?.let {
            Logger.d("Message Notification Body: ${it.body}")
        }

        // Emitted for every message, whether or not it had a data or notification part, so
        // listeners cannot tell messages apart from this event alone.
        appEventRepo.emitEvent(AppEvent.PushMessageReceived)
    }

    override fun onNewToken(token: String) {
        Logger.d("New Push Token Received: $token")

        // Only store the new token if push notifications are permitted.
        if (permissionsUseCase.isPushEnabled()) {
            // When push is off the token is only logged, and nothing in this method keeps it for
            // later.
            accountRepo.setPushToken(token)
        }
    }
}
