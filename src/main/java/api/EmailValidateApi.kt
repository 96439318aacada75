/*
 * Declares a suspend Retrofit call that posts an email validation request and decodes the
 * validation response.
 */
package api

import api.model.ValidateEmailRequest
import api.model.ValidateEmailResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface EmailValidateApi {
    @POST("api/users/email/validate")
    suspend fun validateEmail(
        @Body request: ValidateEmailRequest
    ): ValidateEmailResponse
}
