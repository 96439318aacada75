// Stand-in: OkHttp's Call (and Call.Factory, a_2) under the shrunk names the first commit uses.
package ie

import okhttp3.Call
import okhttp3.Request

interface e_2 {
    /** Call.Factory: b is newCall. Usable wherever OkHttp or Retrofit wants a Call.Factory. */
    interface a_2 : okhttp3.Call.Factory {
        fun b(request: Request): Call
        override fun newCall(request: okhttp3.Request): okhttp3.Call = b(request)
    }
}
