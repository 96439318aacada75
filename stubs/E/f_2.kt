// Stand-in: a Compose node (shrunk name E.f_2) whose n1() a merged drawer lambda reads; it holds no layout here.
package E

class f_2 {
    /** The node's measured result, when it has one (a(): its packed size). */
    fun n1(): Measured? = null

    class Measured(private val packedSize: Long) {
        fun a(): Long = packedSize
    }
}
