// Stand-in: Scarlet's (WebSocket client) types under their shrunk names, as the merged event
// pipeline uses them: b_2 Event (a_2 lifecycle, c_2 state change, d_2 WebSocket event), c_2
// Lifecycle (a_2 its State), j_2 State, m_2 WebSocket (a_2 its Event, e_2 a received message),
// a_2 Deserialization (b_2 success, a_3 failure), e_2 a message adapter. No Scarlet is served here.
package z9

sealed class b_2 {
    sealed class a_2 : b_2() {
        class a_3<T : z9.c_2.a_2>(@JvmField val a: T) : a_2()
    }

    class c_2<T : z9.j_2>(@JvmField val a: T) : b_2()

    sealed class d_2 : b_2() {
        class a_2<T : z9.m_2.a_2>(@JvmField val a: T) : d_2()
    }
}

interface c_2 {
    interface a_2
}

interface j_2

interface m_2 {
    open class a_2 {
        /** A message received: its payload (text or bytes). */
        class e_2(@JvmField val a: Any) : a_2()
    }
}

sealed class a_2<T> {
    class b_2<T>(@JvmField val a: T) : a_2<T>()
    class a_3<T>(@JvmField val a: Throwable) : a_2<T>()
}

/** Turns a received message's payload into a value. */
fun interface e_2<T> {
    fun a(message: Any): T
}
