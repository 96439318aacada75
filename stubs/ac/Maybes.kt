// Stand-in: RxJava's Maybe operators under their shrunk names: b_2 empty (its instance a), c_2 filter,
// d_2 just, e_2 map.
package ac

import Sb.c_2 as Maybe

class b_2 private constructor() : Maybe<Any?>() {
    override fun value(): Holder<Any?>? = null

    companion object {
        @JvmField
        val a = b_2()
    }
}

class c_2<T>(private val source: Maybe<T>, private val predicate: Vb.f_2<T>) : Maybe<T>() {
    override fun value(): Holder<T>? = source.value()?.takeIf { predicate.test(it.value) }
}

class d_2<T>(private val item: T) : Maybe<T>() {
    override fun value(): Holder<T> = Holder(item)
}

class e_2<T, R>(private val source: Maybe<T>, private val mapper: Vb.d_2<T, R>) : Maybe<R>() {
    override fun value(): Holder<R>? = source.value()?.let { Holder(mapper.apply(it.value)) }
}
