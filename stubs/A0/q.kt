// Stand-in: Compose UI's semantics helper (shrunk name A0.q): a(node) invalidates the node's semantics.
package A0

object q {
    @JvmStatic
    fun a(node: I.n_2) {
        node.layout.semanticsInvalidated = true
    }
}
