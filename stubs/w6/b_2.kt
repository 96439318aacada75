// Stand-in: a merged library's callable (a) under its shrunk name, as the merged launcher callback implements it.
package w6

class b_2 {
    fun interface a_2<T> {
        fun a(): T
    }
}
