// Host stand-in: Firebase Analytics. Nothing is sent: each logged event is recorded in memory, in order.
package com.google.firebase.analytics

import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics {
    /** The events logged so far: (name, parameters) */
    val events: MutableList<Pair<String, Map<String, Any?>>> = Collections.synchronizedList(mutableListOf())

    @Volatile private var currentUserId: String? = null

    /** The user id events carry, or null */
    val userId: String? get() = currentUserId

    fun setUserId(id: String?) { currentUserId = id }

    fun logEvent(name: String, params: Bundle?) {
        val copy = params?.keySet()?.associateWith { @Suppress("DEPRECATION") params.get(it) } ?: emptyMap()
        events.add(name to copy)
    }

    companion object {
        private val shared by lazy { FirebaseAnalytics() }

        /** The app's one instance (the context is not needed by the stand-in). */
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: android.content.Context): FirebaseAnalytics = shared
    }
}
