package tracking.conversion

/**
 * BRIDGE until app/analytics/AppUtils.kt compiles: the attribution parameters of the analytics
 * events, exactly as AppUtils.buildAttributionParams builds them. AnalyticsEvent reaches this
 * through one import alias; when AppUtils compiles, drop that import and this file.
 */
object AttributionParams {
    fun buildAttributionParams(trackingData: TrackingData): Map<String, String> = with(trackingData) {
        mapOf(
            "source" to trackingData.source,
            "afid" to afid.orEmpty(),
            "utmMedium" to utmMedium.orEmpty(),
            "utmSource" to utmSource.orEmpty(),
            "utmCampaign" to utmCampaign.orEmpty(),
            "utmContent" to utmContent.orEmpty(),
        )
    }
}
