/*
 * Key value fills afidMarketingData and key query fills the private queryParameters; both stay
 * null if absent.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class GetUtmTagsForFingerprintResponse(
    @field:SerializedName("value")
    var afidMarketingData: AfidMarketingDataModel? = null,
    @field:SerializedName("query")
    private var queryParameters: String? = null
) {

}
