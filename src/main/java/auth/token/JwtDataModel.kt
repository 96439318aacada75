/*
 * Holds the claims of a JWT payload; Gson's SerializedName maps each JSON key onto a property, so
 * iat, iss and exp fill issuedAt, issuer and expiresAt.
 */
package auth.token

import com.google.gson.annotations.SerializedName


data class JwtDataModel(
    @SerializedName("sub") val sub: String,
    @SerializedName("iat") val issuedAt: Long,
    @SerializedName("iss") val issuer: String,

    @SerializedName("primaryEmail") val primaryEmail: String,
    @SerializedName("secondaryEmail") val secondaryEmail: String,
    @SerializedName("username") val username: String,
    @SerializedName("address") val address: String,
    @SerializedName("role") val role: String,

    @SerializedName("exp") val expiresAt: Long,
) {
    /**
     * Prints every field, labelling issuedAt and expiresAt by their claim keys iat and exp.
     */
    override fun toString(): String {
        return "ZalneLiaJwtDataModel(sub=$sub, iat=$issuedAt, iss=$issuer, " +
                "primaryEmail=$primaryEmail, secondaryEmail=$secondaryEmail, username=$username, address=$address, role=$role, " +
                "exp=$expiresAt)"
    }
}
