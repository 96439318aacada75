/*
 * Sends one required public key string under the JSON key pubKey.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class UpdatePublicKeyRequest(
    @SerializedName("pubKey") val publicKey: String
)
