// Stand-in: Hilt's FragmentGetContextFix under its shrunk name; a_3 is its entry point.
package Hb

object a_2 {
    interface a_3 {
        fun getDefaultMailChain(): Q7.t_2
    }
}
