package api.model

import i9.b_2

/**
 * tokenSummary may be null whatever status holds; check both before reading amounts.
 */
data class TokenCountResponse(
    @b_2("status") var status: Boolean,
    @b_2("data") var tokenSummary: TokenSummaryDataModel?
)
