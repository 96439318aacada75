package api.model

import i9.b_2

/**
 * availableAmount is received as its own field, not computed here from amount and reserved.
 */
data class TokensDataModel(
    @b_2("account_id") var accountId: String,
    @b_2("amount") var amount: Int,
    @b_2("reserved") var reserved: Int,
    @b_2("available_amount") var availableAmount: Int
)
