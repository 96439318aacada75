// Stand-in: Compose runtime's MutableVector (shrunk V.c_2): a growable array over the given content.
package V

class c_2<T>(@JvmField var content: Array<T?>) {
    var size: Int = 0
        private set

    fun add(element: T) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = element
    }
}
