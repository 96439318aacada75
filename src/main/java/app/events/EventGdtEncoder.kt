/*
 * Serves both as a function adapter and as the continuation of a token request task. In mode 0,
 * apply calls target as a function; in any other mode it encodes a session event to text, logs it
 * and returns the UTF-8 bytes. then reads the Bundle from the completed task and returns a
 * registration id or an unregistered value, turning every other outcome into an IOException.
 */
package app.events

import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException

/**
 * [mode] selects what [apply] does: 0 applies the wrapped function, anything else encodes a session event.
 */
class EventGdtEncoder(
    val target: Any,
    val mode: Int
) : Vb.d_2<Any?, Any?>, Continuation<Bundle, String>, l6.g_2<Any?, Any?> {
    override fun apply(response: Any?): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return (target as (Any?) -> Any?).invoke(response) as z9.c_2.a_2
            }
            else -> {
                val event = response as d9.w_2
                val encoded = d9.x_2.b.a(event)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    override fun then(task: Task<Bundle>): String {
        // getResult rethrows an IOException raised by the task, and a null Bundle is treated as
        // service unavailable.
        val result = task.getResult(IOException::class.java)
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var token = result.getString("registration_id")
        if (token == null) {
            token = result.getString("unregistered")
            if (token == null) {
                val error = result.getString("error")
                // An error of RST becomes a reset error. Any other error string becomes the
                // exception message, and a Bundle with none of the three keys is logged with a
                // stack trace before failing.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }
}
