/*
 * Holds the four nullable UTM tags, medium, source, campaign and content, under their snake_case
 * JSON keys.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class UtmTagsBody(
    @SerializedName("utm_medium") var utmMedium: String?,
    @SerializedName("utm_source") var utmSource: String?,
    @SerializedName("utm_campaign") var utmCampaign: String?,
    @SerializedName("utm_content") var utmContent: String?
)
