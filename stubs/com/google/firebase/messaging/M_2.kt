// Host stand-in: Firebase Messaging's token store (shrunk name M_2); the stand-in keeps tokens in memory.
package com.google.firebase.messaging

class M_2 {
    private val tokens = java.util.concurrent.ConcurrentHashMap<String, String>()
    fun get(key: String): String? = tokens[key]
    fun put(key: String, token: String) { tokens[key] = token }
}
