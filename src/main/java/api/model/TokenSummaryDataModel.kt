/*
 * Groups two required token records read from the JSON keys current and claimable.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class TokenSummaryDataModel(
    @SerializedName("current") var current: TokensDataModel,
    @SerializedName("claimable") var claimable: TokensDataModel
)
