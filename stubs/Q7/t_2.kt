// Stand-in: Guava's ImmutableSet under its shrunk name; X is the empty set.
package Q7

class t_2 private constructor(items: Set<Any?>) : Set<Any?> by java.util.Collections.unmodifiableSet(items) {
    companion object {
        @JvmField
        val X = t_2(emptySet())
    }
}
