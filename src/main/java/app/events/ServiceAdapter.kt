package app.events

import com.google.firebase.messaging.FirebaseMessagingRegistrar

/**
 * Wraps [target] either as a function to apply or as the argument of a component factory.
 */
class ServiceAdapter(
    val target: Any
) : Vb.d_2<Any?, Any?>, u8.d_2<Any?> {
    /**
     * Here target must be a one-argument function, or a ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(event: Any?): Any? = (target as (Any?) -> Any?).invoke(event)

    /**
     * Here target must be a u8.w_2, so one instance fits only one of the two roles.
     */
    override fun d(container: u8.x_2): Any? = FirebaseMessagingRegistrar.a(target as u8.w_2<*>, container)
}
