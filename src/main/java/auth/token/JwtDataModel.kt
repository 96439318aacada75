package auth.token

import i9.b_2

data class JwtDataModel(
    @b_2("sub") val sub: String,
    @b_2("iat") val issuedAt: Long,
    @b_2("iss") val issuer: String,

    @b_2("primaryEmail") val primaryEmail: String,
    @b_2("secondaryEmail") val secondaryEmail: String,
    @b_2("username") val username: String,
    @b_2("address") val address: String,
    @b_2("role") val role: String,

    @b_2("exp") val expiresAt: Long,
) {
    /**
     * Replaces the generated string. The printed label is a fixed literal, so it does not change
     * if the class is renamed.
     */
    override fun toString(): String {
        return "ZalneLiaJwtDataModel(sub=$sub, iat=$issuedAt, iss=$issuer, " +
                "primaryEmail=$primaryEmail, secondaryEmail=$secondaryEmail, username=$username, address=$address, role=$role, " +
                "exp=$expiresAt)"
    }
}
