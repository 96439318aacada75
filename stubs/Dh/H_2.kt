// Stand-in: Retrofit's Response under the shrunk name the first commit uses; built from retrofit2.Response by its call adapter.
package Dh

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Unlike Retrofit's Response, which has no public constructor, this class wraps a real
 * retrofit2.Response and forwards each accessor to it.
 */
class H_2<T>(private val source: Response<T>) {
    /** rawResponse */
    val response: okhttp3.Response get() = source.raw()
    /** errorBody */
    val errorBody: okhttp3.ResponseBody? get() = source.errorBody()
    val isSuccessful: Boolean get() = source.isSuccessful
    fun code(): Int = source.code()
    fun body(): T? = source.body()
    override fun toString(): String = source.toString()

    /** The outcome: success is a 2xx status. */
    val result: Outcome get() = Outcome(source.isSuccessful)

    /**
     * Retrofit's Response has no such nested type. Outcome only repeats isSuccessful, readable as
     * a property or, from Java, as success().
     */
    class Outcome(private val successful: Boolean) {
        val isSuccess: Boolean get() = successful
        @JvmName("success") fun isSuccess(): Boolean = successful
    }

    /** Lets a service method (suspend or not) return H_2<T>: every HTTP status arrives as a value. */
    object AdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
            val inner = getParameterUpperBound(0, returnType)
            if (getRawType(inner) != H_2::class.java || inner !is ParameterizedType) return null
            val bodyType = getParameterUpperBound(0, inner)
            return object : CallAdapter<Any?, Call<H_2<Any?>>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any?>): Call<H_2<Any?>> = WrappingCall(call)
            }
        }
    }

    private class WrappingCall<T>(private val call: Call<T>) : Call<H_2<T>> {
        override fun execute(): Response<H_2<T>> = Response.success(H_2(call.execute()))
        override fun enqueue(callback: Callback<H_2<T>>) = call.enqueue(object : Callback<T> {
            override fun onResponse(c: Call<T>, response: Response<T>) =
                callback.onResponse(this@WrappingCall, Response.success(H_2(response)))
            override fun onFailure(c: Call<T>, t: Throwable) = callback.onFailure(this@WrappingCall, t)
        })
        override fun isExecuted(): Boolean = call.isExecuted
        override fun cancel() = call.cancel()
        override fun isCanceled(): Boolean = call.isCanceled
        override fun clone(): Call<H_2<T>> = WrappingCall(call.clone())
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }
}
