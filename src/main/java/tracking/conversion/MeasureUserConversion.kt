/*
 * Checks whether the referral came from twitter. If it did, it runs web conversion tracking for
 * the user on the dispatcher from the dependencies.
 */
package tracking.conversion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.Logger

class MeasureUserConversion(
    private val trackingData: TrackingData,
    private val deps: ConversionTrackerDeps,
    private val userId: String
) {
    suspend fun measure(scope: CoroutineScope) {
        // The match is exact and case-sensitive. Either UTM field equal to "twitter" is enough,
        // and null fields never match.
        val isTwitterRef = trackingData.utmSource == "twitter" || trackingData.utmMedium == "twitter"
        if (!isTwitterRef) {
            Logger.i("[measureConversion] No custom conversion measurement tracking for this: $scope")
            return
        }
        Logger.i("[measureConversion] tracking Twitter conversion: $scope")
        // The hashing and network call run on the supplied dispatcher, and measure suspends until
        // tracking finishes.
        withContext(deps.dispatcher) {
            TrackWebConversion(
                deps = deps,
                input = userId
            ).track()
        }
    }
}
