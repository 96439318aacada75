// Stand-in: okio's internal path helpers (shrunk name xe.c_2): a is the root length, -1 for a relative path.
package xe

object c_2 {
    @JvmStatic
    fun a(path: we.A_2): Int = if (path.path.isAbsolute) path.path.root.toString().length else -1
}
