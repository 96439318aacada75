/*
 * Forwards each OkHttp Request to the wrapped service's b method and returns its Call unchanged.
 */
package api

import okhttp3.Call
import okhttp3.Request
import ie.e_2
import ie.w_2

class EmailValidationAdapter(
    private val service: w_2
) : e_2.a_2 {

    override fun b(request: Request): Call = service.b(request)
}
