package keys

import i9.b_2

/**
 * Both keys are plain strings, each serialized under its own property name.
 */
data class PublicPrivateKeyPair(
    @b_2("publicKey")
    val publicKey: String,
    @b_2("privateKey")
    val privateKey: String
)
