// Stand-in: kotlin-reflect's lazy member-annotations lambda (shrunk Dd.z_2, kind 0): the deserialized member's
// annotations from its container. No annotation loader stands in here, so the list is empty (the orEmpty() case).
package Dd

class z_2(
    @JvmField val deserializer: w_2,
    @JvmField val proto: ld.m_2,
    @JvmField val container: Fd.n_2,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = emptyList<Any>()
}
