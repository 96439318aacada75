package api.model

import i9.b_2

/**
 * Both fields are nullable and default to null; only afidMarketingData is readable outside.
 */
data class GetUtmTagsForFingerprintResponse(
    @field:b_2("value")
    var afidMarketingData: AfidMarketingDataModel? = null,
    @field:b_2("query")
    private var queryParameters: String? = null
) {

}
