/*
 * Pairs a referrer match type with tracking data, which may be absent.
 */
package tracking.conversion

data class TrackingDataResult(
    val type: ReferrerMatchType,
    val trackingData: TrackingData?,
)
