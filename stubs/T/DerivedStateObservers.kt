// Stand-in: Compose runtime internals the state helpers read: DerivedStateObserver (shrunk T.F_2) and the
// per-thread observer list (T.Y0_2.b, a() reads it, b(v) sets it).
package T

interface F_2

object Y0_2 {
    @JvmField val b: ThreadValue<V.c_2<F_2>> = ThreadValue()

    class ThreadValue<T> {
        private val local = ThreadLocal<T?>()
        fun a(): T? = local.get()
        fun b(value: T?) = local.set(value)
    }
}
