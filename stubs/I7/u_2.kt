// Stand-in: Guava's CollectPreconditions under its shrunk name (a = checkNonnegative).
package I7

object u_2 {
    @JvmStatic
    fun a(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
