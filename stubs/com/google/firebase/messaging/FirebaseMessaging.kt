// Host stand-in: Firebase Cloud Messaging (no Google services here). Hands out a device token that tests may set; nothing is sent
// anywhere. deliverToken / deliverMessage play the push system: they hand a new token or a message to the app's messaging service.
package com.google.firebase.messaging

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor(val app: i8.f_2) {

    /** The auto-init switch (enabled) */
    @JvmField val f: AutoInit = AutoInit()

    /** The current registration token, as the real client's getToken() gives it: a Task. */
    val token: Task<String> get() = Tasks.forResult(currentToken)

    /** startSyncIfNecessary: the stand-in has nothing to sync. */
    fun i() = Unit

    class AutoInit {
        @Volatile var enabled: Boolean = true
        /** isEnabled */
        fun b(): Boolean = enabled
    }

    companion object {
        /** The token store */
        @JvmField val l: M_2 = M_2()

        /** The device token the stand-in gives; set it to simulate a new registration. */
        @JvmStatic @Volatile var currentToken: String = "stand-in-token-" + UUID.randomUUID()

        private var instance: FirebaseMessaging? = null

        @JvmStatic
        @Synchronized
        fun getInstance(app: i8.f_2): FirebaseMessaging = instance ?: FirebaseMessaging(app).also { instance = it }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = getInstance(i8.f_2.d())

        /** A new registration token: it becomes the current one and reaches the service's onNewToken. */
        @JvmStatic
        fun deliverToken(context: Context, token: String) {
            currentToken = token
            deliver(context, Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, token))
        }

        /** A pushed message: it reaches the service's onMessageReceived. */
        @JvmStatic
        fun deliverMessage(context: Context, message: RemoteMessage) = deliver(context, message.toIntent())

        /**
         * To the running messaging services, or else (as the push system does) by starting the app's service that
         * handles com.google.firebase.MESSAGING_EVENT; with no such service the delivery is dropped.
         */
        private fun deliver(context: Context, intent: Intent) {
            val running = FirebaseMessagingService.running.toList()
            if (running.isNotEmpty()) {
                running.forEach { it.handleIntent(Intent(intent)) }
                return
            }
            val query = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.packageName)
            val service = context.packageManager.queryIntentServices(query, 0).firstOrNull()?.serviceInfo ?: return
            context.startService(intent.setComponent(ComponentName(service.packageName, service.name)))
        }
    }
}
