/*
 * Hashes the input with the supplied digester and posts the hex result as the only identifier of
 * one conversion event.
 */
package tracking.conversion

import app.api.model.ConversionEvent
import app.api.model.ConversionIdentifier
import app.api.model.ConversionRequest

class TrackWebConversion(
    private val deps: ConversionTrackerDeps,
    private val input: String
) {
    suspend fun track() {
        // Each byte becomes two lowercase hex digits; for example, byte -1 formats as "ff". The
        // algorithm is whatever messageDigest uses.
        val md5 = deps.digester
            .messageDigest.digest(input.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })

        deps.twitterAdsService.postConversion(
            "TWITTER_PIXEL_ID",
            ConversionRequest(
                listOf(
                    ConversionEvent(
                        listOf(ConversionIdentifier(md5))
                    )
                )
            )
        )
    }
}
