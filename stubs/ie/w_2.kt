// Stand-in: OkHttp's OkHttpClient (and its Builder, a_2) under the shrunk names the first commit uses; hands on to okhttp3.
package ie

import okhttp3.Call
import okhttp3.Request
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class w_2(builder: a_2) : e_2.a_2 {
    /** The real client built from the builder's interceptors and call timeout. */
    val client: OkHttpClient = builder.build()

    /** newCall */
    override fun b(request: Request): Call = client.newCall(request)

    /** newBuilder: a builder holding this client's interceptors and timeout */
    fun c(): a_2 = a_2().also {
        it.c.addAll(client.interceptors.filter { i -> i !is ServerRedirect })
        it.d.addAll(client.networkInterceptors)
        it.x = client.callTimeoutMillis
    }

    class a_2 {
        /** interceptors */
        @JvmField val c: MutableList<Interceptor> = mutableListOf()
        /** networkInterceptors */
        @JvmField val d: MutableList<Interceptor> = mutableListOf()
        /** callTimeout in milliseconds; 0 is none */
        @JvmField var x: Int = 0

        internal fun build(): OkHttpClient = OkHttpClient.Builder().apply {
            ServerRedirect.fromSetting()?.let { addInterceptor(it) }
            c.forEach { addInterceptor(it) }
            d.forEach { addNetworkInterceptor(it) }
            callTimeout(x.toLong(), TimeUnit.MILLISECONDS)
        }.build()
    }
}
