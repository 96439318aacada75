// Host stand-in: Firebase Messaging's component registrar; a() builds the messaging component from the container.
package com.google.firebase.messaging

object FirebaseMessagingRegistrar {
    @JvmStatic
    fun a(@Suppress("UNUSED_PARAMETER") transportFactory: u8.w_2<*>, container: u8.x_2): FirebaseMessaging =
        FirebaseMessaging.getInstance(container.get(i8.f_2::class.java))
}
