// Stand-in: the OpenPGP library's policy singleton under its shrunk name (h the shared instance, g its lock).
package ah

class a_2 {
    companion object {
        @JvmField var h: a_2? = null
        @JvmField val g: Any = Any()
    }
}
