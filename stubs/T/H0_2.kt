// Stand-in: Compose runtime's ComposablesKt (shrunk name T.H0_2): c() is invalidApplier().
package T

object H0_2 {
    @JvmStatic
    fun c(): Nothing = error("Invalid applier")
}
