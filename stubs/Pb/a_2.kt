// Stand-in: Dagger's DoubleCheck under its shrunk name (a = provider): hands on to the real DoubleCheck.
package Pb

import dagger.internal.DoubleCheck

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(delegate: c_2<T>): c_2<T> {
        val cached = DoubleCheck.provider(dagger.internal.Provider<Any> { delegate.get() as Any })
        return object : c_2<T> {
            override fun get(): T = cached.get() as T
        }
    }
}
