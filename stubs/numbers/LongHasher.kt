// Stand-in: the Long.hashCode helper the decompiled value classes call.
package numbers

object LongHasher {
    @JvmStatic
    fun hash(value: Long): Int = value.hashCode()
}
