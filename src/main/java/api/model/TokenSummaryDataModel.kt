package api.model

import i9.b_2

/**
 * Pairs current and claimable token figures; neither half may be null.
 */
data class TokenSummaryDataModel(
    @b_2("current") var current: TokensDataModel,
    @b_2("claimable") var claimable: TokensDataModel
)
