// Stand-in: Firebase DataTransport's Transformer (apply) under its shrunk name.
package l6

interface g_2<in T, out R> {
    fun apply(t: T): R
}
