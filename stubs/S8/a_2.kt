// Stand-in: Firebase components' Deferred under its shrunk name; a_3 is its DeferredHandler (a = handle).
package S8

interface a_2<T> {
    fun interface a_3<T> {
        fun a(provider: b_2<T>)
    }
}
