package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import session.SessionManager
import timber.log.Timber

/** Headers every call to the app's servers carries: JSON answers, from the Android app. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("platform", "android")
            .build()
    )
}

/**
 * Sends the session JWT (from POST authenticate) as a bearer token. The token is the one the
 * session manager holds, or the one stored with the last session after a restart.
 */
class SessionInterceptor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionManager.token ?: sessionManager.storage.getStringOrEmpty("user_token").ifEmpty { null }
        val request = chain.request()
        if (token == null || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}

/** Logs each call's outcome and duration as it goes over the network. */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Timber.v("%s %s -> %d (%d ms)", request.method, request.url.encodedPath, response.code, (System.nanoTime() - start) / 1_000_000)
        return response
    }
}

/** Headers of the ads measurement calls (conversion tracking); these carry no session. */
class AdsApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .removeHeader("Authorization")
            .build()
    )
}
