// Stand-in for a shrunk listener interface (one callback, a) that LatchReleaser implements.
package t1

class c_2 {
    fun interface a_2 {
        fun a()
    }
}
