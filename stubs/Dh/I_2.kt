// Stand-in: Retrofit (and Retrofit.Builder, b_2) under the shrunk names the first commit uses; hands on to retrofit2.
package Dh

import retrofit2.Converter
import retrofit2.Retrofit

class I_2(val retrofit: Retrofit) {
    /** create */
    fun <T> b(service: Class<T>): T = retrofit.create(service)

    class b_2 {
        private var baseUrl: String? = null
        /** callFactory */
        @JvmField var a: ie.e_2.a_2? = null
        /** converterFactories */
        @JvmField val c: MutableList<Converter.Factory> = mutableListOf()

        /** baseUrl */
        fun a(url: String): b_2 = apply { baseUrl = url }

        /** build; services may return H_2 (the whole response) besides a plain body. */
        fun b(): I_2 {
            val builder = Retrofit.Builder().baseUrl(requireNotNull(baseUrl) { "Base URL required." })
            a?.let { builder.callFactory(it) }
            builder.addCallAdapterFactory(H_2.AdapterFactory)
            c.forEach { builder.addConverterFactory(it) }
            return I_2(builder.build())
        }
    }
}
