// Stand-in: a Guava class under its shrunk name whose static field the code reads to load it; no behaviour.
package Q7

object n_2 {
    @JvmField
    val c: Any? = null
}
