package tracking.conversion

/**
 * Only source is non-null. Any of the other fields may be absent.
 */
data class TrackingData(
    @i9.b("source") val source: String,
    @i9.b("afid") val afid: String?,
    @i9.b("utm_medium") val utmMedium: String?,
    @i9.b("utm_source") val utmSource: String?,
    @i9.b("utm_campaign") val utmCampaign: String?,
    @i9.b("utm_content") val utmContent: String?,
)
