package api.model

import i9.b_2

/**
 * "pubKey" holds publicKey, which must be a non-null string.
 */
data class UpdatePublicKeyRequest(
    @b_2("pubKey") val publicKey: String
)
