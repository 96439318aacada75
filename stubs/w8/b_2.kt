// Stand-in: Crashlytics' analytics deferred proxy under its shrunk name: the event logger (a), the breadcrumb source (b) and the breadcrumb handlers queued before the connector came (c).
package w8

class b_2 {
    @JvmField var a: y8.c_2? = null
    @JvmField var b: E0.b_2? = null
    @JvmField val c: ArrayList<z8.a_2> = ArrayList()
}
