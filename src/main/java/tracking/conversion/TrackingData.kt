/*
 * Holds referral attribution fields read by Gson. SerializedName maps JSON keys such as utm_source
 * to these properties, and only source is declared non-nullable.
 */
package tracking.conversion

import com.google.gson.annotations.SerializedName

data class TrackingData(
    @SerializedName("source") val source: String,
    @SerializedName("afid") val afid: String?,
    @SerializedName("utm_medium") val utmMedium: String?,
    @SerializedName("utm_source") val utmSource: String?,
    @SerializedName("utm_campaign") val utmCampaign: String?,
    @SerializedName("utm_content") val utmContent: String?,
)
