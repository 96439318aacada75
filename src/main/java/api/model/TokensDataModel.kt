/*
 * One account's token record: an account id plus amount, reserved and available amount, all
 * required, with the amounts as Int.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class TokensDataModel(
    @SerializedName("account_id") var accountId: String,
    @SerializedName("amount") var amount: Int,
    @SerializedName("reserved") var reserved: Int,
    @SerializedName("available_amount") var availableAmount: Int
)
