// Stand-in: Hilt's ServiceComponentManager under its shrunk name; a_2 is its entry point.
package Lb

object h_2 {
    interface a_2 {
        fun createServiceComponent(): Any
    }
}
