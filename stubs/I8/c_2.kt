// Stand-in: a shrunk supplier interface (I8.c_2): C0() makes a new value.
package I8

interface c_2<T> {
    fun C0(): T
}
