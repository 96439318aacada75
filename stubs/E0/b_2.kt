// Stand-in: Crashlytics' breadcrumb event receiver under its shrunk name (a merged class built with its role id); h registers a breadcrumb handler.
package E0

class b_2(private val id: Int) {
    val handlers = mutableListOf<z8.a_2>()

    fun h(handler: z8.a_2) {
        handlers += handler
    }
}
