/*
 * Wraps one required UtmTagsBody under the JSON key utmTags for sending.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class StoreUtmTagsRequest(
    @SerializedName("utmTags") var utmTags: UtmTagsBody
)
