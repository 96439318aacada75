// Stand-in: Play Core's review service client (shrunk name L7.i): b = the app's package, a = the connection to the
// store's review service (a stand-in here, so always present), c = its logger.
package L7

import android.content.Context

class i(context: Context) {
    @JvmField val b: String = context.packageName

    @JvmField val a: M7.t_2? = M7.t_2(context.applicationContext ?: context, c, "ReviewService")

    companion object {
        @JvmField val c: M7.g_2 = M7.g_2("ReviewService")
    }
}
