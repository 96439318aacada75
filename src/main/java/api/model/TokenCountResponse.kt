/*
 * Reply pairing a required status flag with an optional token summary read from data.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class TokenCountResponse(
    @SerializedName("status") var status: Boolean,
    @SerializedName("data") var tokenSummary: TokenSummaryDataModel?
)
