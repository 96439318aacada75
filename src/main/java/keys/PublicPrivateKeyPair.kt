/*
 * Holds a public and a private key as strings, mapped by Gson to JSON fields of the same names.
 */
package keys

import com.google.gson.annotations.SerializedName


data class PublicPrivateKeyPair(
    @SerializedName("publicKey")
    val publicKey: String,
    @SerializedName("privateKey")
    val privateKey: String
)
