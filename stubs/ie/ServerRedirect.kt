// Host stand-in: the one setting that sends every call of the app's HTTP clients to the servers' stand-in on this machine.
package ie

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * With the system property `mailapp.server.url` set (e.g. `http://127.0.0.1:8123`), each request
 * goes to that server instead of its own host; the Host header keeps the original host
 * (api., srv., oryz.mailapp.example, mailapp.example, ads-api.twitter.com) so the stand-in can
 * tell the five services apart. Without the property, calls go out unchanged.
 */
class ServerRedirect(private val fixed: okhttp3.HttpUrl? = null) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // without a fixed target the setting is read per call (the app's clients are built as it starts)
        val target = fixed ?: setting() ?: return chain.proceed(request)
        val original = request.url
        val url = original.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        val host = if (original.port == okhttp3.HttpUrl.defaultPort(original.scheme)) original.host else "${original.host}:${original.port}"
        return chain.proceed(request.newBuilder().url(url).header("Host", host).build())
    }

    companion object {
        const val PROPERTY = "mailapp.server.url"

        private fun setting() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()

        /** The redirect every client of the app carries: it follows the setting as it is at each call. */
        fun fromSetting(): ServerRedirect? = ServerRedirect()
    }
}
