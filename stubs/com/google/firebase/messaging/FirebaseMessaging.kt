// Host stand-in: Firebase Cloud Messaging (no Google services here). Hands out a device token that tests may set; nothing is sent anywhere.
package com.google.firebase.messaging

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
    }
}
