/*
 * Fetches a user's reward token count; the leading slash makes the path host-rooted.
 */
package api

import api.model.TokenCountResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface RewardsApi {

    @GET("/api/emt-pool/rewards/{userId}")
    suspend fun getRewards(
        @Path("userId") userId: String,
    ): TokenCountResponse
}
