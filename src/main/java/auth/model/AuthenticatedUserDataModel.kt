/*
 * Immutable record of a signed-in user: platform, token, user id, email and an optional Firebase
 * token.
 */
package auth.model

data class AuthenticatedUserDataModel(
    val platform: String,
    val token: String,
    val userId: String,
    val email: String,
    val firebaseToken: String?
)
