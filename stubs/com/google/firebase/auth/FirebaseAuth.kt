// Host stand-in: Firebase Authentication (no Google services here). Signing in with a provider token succeeds at once and gives a stable user id derived from that token.
package com.google.firebase.auth

import auth.credential.TokenRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest

class FirebaseAuth private constructor(val app: i8.f_2) {

    /** The signed-in user's id, or null */
    @Volatile var currentUserId: String? = null
        private set

    /** signInWithCredential */
    fun c(credential: TokenRequest): Task<AuthResult> {
        val user = userIdFor(credential.idToken)
        currentUserId = user
        return Tasks.forResult(AuthResult(AuthCredential(app.name, credential.idToken, user)))
    }

    /** The signed-in user's token result for that credential (forceRefresh is ignored) */
    fun e(credential: AuthCredential, @Suppress("UNUSED_PARAMETER") forceRefresh: Boolean): Task<UserResult> =
        Tasks.forResult(UserResult(credential.userId))

    fun signOut() { currentUserId = null }

    class AuthResult(val credential: AuthCredential)
    class AuthCredential(val appName: String, val idToken: String?, val userId: String)
    class UserResult(val user: String)

    companion object {
        private val instances = java.util.concurrent.ConcurrentHashMap<String, FirebaseAuth>()

        @JvmStatic fun getInstance(): FirebaseAuth = getInstance(i8.f_2.d())

        @JvmStatic fun getInstance(app: i8.f_2): FirebaseAuth = instances.getOrPut(app.name) { FirebaseAuth(app) }

        private fun userIdFor(token: String?): String {
            val digest = MessageDigest.getInstance("SHA-256").digest((token ?: "").toByteArray())
            return digest.take(14).joinToString("") { "%02x".format(it) }
        }
    }
}
