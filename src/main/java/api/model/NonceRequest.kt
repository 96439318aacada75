package api.model

import i9.b_2

/**
 * Holds one required wallet address string, with no default value.
 */
data class NonceRequest(
    @field:b_2("walletAddress")
    private val walletAddress: String
) {
}
