// Stand-in: Compose runtime's snapshot globals under their shrunk names (c the global lock, h the
// registered apply observers), as the merged callback holder's unregister() edits them. Compose
// keeps its own private; nothing else here registers into this list.
package d0

object k_2 {
    @JvmField
    val c = Any()

    @JvmField
    var h: List<Function2<*, *, *>> = emptyList()
}
