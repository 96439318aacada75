// Stand-in: Hilt's ActivityComponentManager under its shrunk name; a_3 is its entry point (b = the activity component builder).
package Lb

object a_2 {
    interface a_3 {
        fun b(): Any
    }
}
