// Stand-in for a shrunk callback interface (one call, a) that LatchReleaser forwards to.
package V1

class V_2 {
    fun interface b_2 {
        fun a()
    }
}
