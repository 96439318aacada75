package api.model

import i9.b_2

/**
 * UtmTagsBody's fields plus afid; every field is nullable.
 */
data class AfidMarketingDataModel(
    @b_2("afid") var afid: String?,
    @b_2("utm_medium") var utmMedium: String?,
    @b_2("utm_source") var utmSource: String?,
    @b_2("utm_campaign") var utmCampaign: String?,
    @b_2("utm_content") var utmContent: String?
)
