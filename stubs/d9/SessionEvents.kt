// Stand-in: Firebase Sessions' SessionEvent (w_2) and its JSON encoder (x_2.b, whose a() encodes an event).
package d9

import com.google.gson.Gson

data class w_2(val eventType: String, val sessionId: String, val firstSessionId: String, val sessionIndex: Int, val timestampUs: Long)

object x_2 {
    @JvmField
    val b = Encoder()

    class Encoder {
        private val gson = Gson()
        fun a(event: w_2): String = gson.toJson(event)
    }
}
