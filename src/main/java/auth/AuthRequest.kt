package auth

/** A social sign-in: the provider, its ID token, the user's id and e-mail, and the Firebase token once known. */
data class AuthRequest(
    val provider: AuthProvider,
    val token: String,
    val userId: String,
    val email: String,
    val firebaseToken: String?,
)

/** The social sign-in providers, by the platform name stored and sent for them. */
enum class AuthProvider(val platform: String) {
    Google("google"),
    Facebook("facebook"),
}
