// Stand-in: Crashlytics' analytics connector listener under its shrunk name: its event logger (a) and breadcrumb receiver (b).
package w8

class c_2 {
    @JvmField var a: y8.c_2? = null
    @JvmField var b: E0.b_2? = null
}
