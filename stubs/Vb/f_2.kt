// Stand-in: RxJava's Predicate (test) under its shrunk name; no RxJava is served here.
package Vb

interface f_2<in T> {
    fun test(t: T): Boolean
}
