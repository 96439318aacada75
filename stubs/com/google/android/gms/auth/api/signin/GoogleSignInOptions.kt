// Host stand-in: Google sign-in's GoogleSignInOptions (no Google services here): what the app asks of the sign-in.
package com.google.android.gms.auth.api.signin

/**
 * Builder ignores its base options, unlike Google's builder, which copies them; requestsId starts
 * false.
 */
class GoogleSignInOptions private constructor(
    val serverClientId: String?,
    val requestsEmail: Boolean,
    val requestsId: Boolean,
) {
    class Builder(@Suppress("UNUSED_PARAMETER") base: GoogleSignInOptions) {
        private var serverClientId: String? = null
        private var email = false
        private var id = false

        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }
        fun requestEmail(): Builder = apply { email = true }
        fun requestId(): Builder = apply { id = true }
        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, email, id)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false, true)
    }
}
