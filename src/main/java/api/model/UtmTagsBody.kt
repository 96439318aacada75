package api.model

import i9.b_2

/**
 * Same four nullable UTM fields as AfidMarketingDataModel, under snake_case names.
 */
data class UtmTagsBody(
    @b_2("utm_medium") var utmMedium: String?,
    @b_2("utm_source") var utmSource: String?,
    @b_2("utm_campaign") var utmCampaign: String?,
    @b_2("utm_content") var utmContent: String?
)
