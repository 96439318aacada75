// Stand-in: a supplier interface (get) of the merged measurement-flag classes.
package supplier

fun interface ValueSupplier {
    fun get(): Any
}
