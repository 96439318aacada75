/*
 * Retrofit suspend call that POSTs a ConversionRequest to the conversions path for the given pixel
 * id and returns the parsed ConversionResponse.
 */
package app.api

import app.api.model.ConversionRequest
import app.api.model.ConversionResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ConversionApi {
    @POST("12/measurement/conversions/{pixel_id}")
    suspend fun postConversion(
        @Path("pixel_id") pixelId: String,
        @Body body: ConversionRequest,
    ): ConversionResponse
}
