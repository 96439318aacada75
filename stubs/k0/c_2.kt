// Stand-in: the companion constant (shrunk name k0.c_2.b) a merged drawer lambda passes to Dg.b_2.e.
package k0

object c_2 {
    @JvmField val b: Any = Any()
}
