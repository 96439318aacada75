// Stand-in: the data-class hashCode step (hash(value) + result) * multiplier.
package hashing

object HashCombiner {
    @JvmStatic
    fun combine(value: Long, result: Int, multiplier: Int): Int = (value.hashCode() + result) * multiplier
}
