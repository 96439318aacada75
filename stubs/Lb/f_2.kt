// Stand-in: Hilt's FragmentComponentManager under its shrunk name; a_2 is its entry point (h = the fragment component builder).
package Lb

object f_2 {
    interface a_2 {
        fun h(): Any
    }
}
