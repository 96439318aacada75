package api

import ie.e_2
import ie.w_2
import ie.y_2

/**
 * Forwards b unchanged to the wrapped service, adding no validation of its own.
 */
class EmailValidationAdapter(
    private val service: w_2
) : e_2.a_2 {

    override fun b(request: y_2): me.e_2 = service.b(request)
}
