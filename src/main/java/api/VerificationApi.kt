/*
 * Declares suspend Retrofit calls for four actions: a UTM-tag lookup keyed by timezone and
 * platform, sending a secondary email, checking whether it is confirmed, and adding a user to the
 * verify queue.
 */
package api

import api.model.EmailConfirmedResponse
import api.model.GetUtmTagsForFingerprintResponse
import api.model.SetSecondaryEmailRequest
import api.model.UserVerifyRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VerificationApi {

    @GET("fingerprint/get")
    suspend fun getFingerprint(
        @Query("timezone") timezone: String,
        @Query("platform") platform: String,
    ): GetUtmTagsForFingerprintResponse

    /**
     * Declares no result, like addUserToVerifyQueue, so callers only learn whether the request
     * succeeded or threw.
     */
    @POST("secondary-email/send")
    suspend fun sendSecondaryEmail(
        @Body setSecondaryEmailRequest: SetSecondaryEmailRequest
    )

    @GET("secondary-email/is-confirmed/{userId}")
    suspend fun isSecondaryEmailConfirmed(
        @Path("userId") userId: String
    ): EmailConfirmedResponse

    @POST("users/add-user-to-verify-queue")
    suspend fun addUserToVerifyQueue(
        @Body requestVerify: UserVerifyRequest
    )
}
