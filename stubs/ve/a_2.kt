// Stand-in: OkHttp's HttpLoggingInterceptor (and its Level, a_3) under the shrunk names the first commit uses; hands on to okhttp3.logging.
package ve

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class a_2(@Suppress("UNUSED_PARAMETER") flags: Int = 0) : Interceptor {
    private val delegate = HttpLoggingInterceptor { message -> timber.log.Timber.tag("OkHttp").d(message) }

    /** level */
    var c: a_3 = a_3.NONE
        set(value) {
            field = value
            delegate.level = HttpLoggingInterceptor.Level.valueOf(value.name)
        }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    enum class a_3 { NONE, BASIC, HEADERS, BODY }
}
