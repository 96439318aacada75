/*
 * Holds an afid value and four UTM tags as nullable strings, each mapped by Gson to its snake_case
 * JSON key.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class AfidMarketingDataModel(
    @SerializedName("afid") var afid: String?,
    @SerializedName("utm_medium") var utmMedium: String?,
    @SerializedName("utm_source") var utmSource: String?,
    @SerializedName("utm_campaign") var utmCampaign: String?,
    @SerializedName("utm_content") var utmContent: String?
)
