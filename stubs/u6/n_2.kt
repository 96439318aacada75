// Stand-in: a merged library's scheduled task holder under its shrunk name: i is the work, d() runs it.
package u6

class n_2(@JvmField val i: Work) {
    fun interface Work {
        fun d()
    }
}
