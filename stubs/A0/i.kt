// Stand-in: Compose UI's node helpers (shrunk name A0.i): e(node) is the node's layout node, whose D() and C() invalidate its measure and draw.
package A0

object i {
    @JvmStatic
    fun e(node: I.n_2): I.n_2.Layout = node.layout
}
