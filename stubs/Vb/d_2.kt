// Stand-in: RxJava's Function (apply) under its shrunk name; no RxJava is served here.
package Vb

interface d_2<in T, out R> {
    fun apply(t: T): R
}
