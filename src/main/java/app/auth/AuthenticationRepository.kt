/*
 * Keeps the signed-in account in memory and mirrors it as JSON in secure preferences under one
 * key. On construction it restores any saved account, mapping the stored platform string back to a
 * provider. completeAuth switches to the injected dispatcher, signs non-anonymous accounts in
 * through Firebase while blocking on each Task, saves the result, and only then updates the
 * in-memory user. signOut signs out of Firebase and removes the saved entry.
 */
package app.auth

import auth.AuthProvider
import auth.AuthRequest
import auth.credential.TokenRequest
import auth.model.AuthenticatedUserDataModel as AuthenticatedUserData
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import guest.Anonymous
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import platform.AppInstance
import store.SecurePreferencesDataStore

/**
 * Shared by the restore in init, completeAuth and signOut; changing it leaves accounts saved under
 * the old key unread.
 */
private const val securePrefsAuthenticatedUserKey = "authenticated_user"

internal class AuthenticationRepository(private val auth: FirebaseAuth, private val securePrefs: SecurePreferencesDataStore, private val dispatcher: CoroutineDispatcher, private val gson: Gson) : AuthRepositoryApi {

    /**
     * Stays null until a saved account is restored or completeAuth succeeds.
     */
    private var user: AuthRequest? = null

    init {
        val existing = securePrefs.getStringOrEmpty(securePrefsAuthenticatedUserKey)
        Logger.v("getFromSecurePrefs")
        // An empty string means nothing was saved, so parsing is skipped and user stays null.
        if (existing.isNotEmpty()) {
            val parsed = gson.fromJson(existing, AuthenticatedUserData::class.java)
            // Both "google" and "google.com" map to Google; any other platform throws
            // IllegalArgumentException, so constructing the repository fails.
            val provider = when (parsed.platform) {
                "facebook" -> AuthProvider.Facebook
                "google", "google.com" -> AuthProvider.Google
                else -> throw IllegalArgumentException("Unimplemented provider: " + parsed.platform)
            }
            user = AuthRequest(provider, parsed.token, parsed.userId, parsed.email, parsed.firebaseToken)
        }
    }

    /**
     * @param account an account to be authenticated into the Firebase
     * @return already authenticated account from a parameter
     */
    override suspend fun completeAuth(account: AuthRequest): AuthRequest {
        return withContext(dispatcher) {
            Logger.v("[completeAuth] Authenticating into Firebase")

            val firebaseUserAccount = when {
                // Anonymous skips the Firebase calls and is returned unchanged, but is still saved
                // below.
                account != Anonymous -> {
                    val pendingAuthenticationResult = auth.c(TokenRequest(account.token, null))
                    // Tasks.await blocks the calling thread and rethrows a failed task, which is
                    // why this runs inside withContext; on failure nothing is saved and user keeps
                    // its old value.
                    val authenticationResult = Tasks.await(pendingAuthenticationResult)
                    val credential = authenticationResult.credential
                    // Sign-in goes through the FirebaseAuth instance for the app named by the
                    // credential, not through the injected auth.
                    val pendingSignInResult = FirebaseAuth.getInstance(AppInstance.forName(credential.appName)).e(credential, false)
                    // Only userId changes; the other fields are copied from the incoming account.
                    account.copy(userId = Tasks.await(pendingSignInResult).user)
                }
                else -> account
            }
            Logger.d("[completeAuth] Authentication successful. Account: $firebaseUserAccount")

            val serializedUser = gson.toJson(AuthenticatedUserData(firebaseUserAccount.provider.platform, firebaseUserAccount.token, firebaseUserAccount.userId, firebaseUserAccount.email, firebaseUserAccount.firebaseToken))
            Logger.v("persistToSecurePrefs")
            // Saving before the assignment below means the in-memory user never gets ahead of what
            // is stored.
            securePrefs.putString(securePrefsAuthenticatedUserKey, serializedUser)

            user = firebaseUserAccount
            firebaseUserAccount
        }
    }

    override fun getUser(): AuthRequest? = user

    override fun signOut() {
        Logger.i("[signOut] Sign out.")
        auth.signOut()

        // The editor's apply queues the removal instead of writing it at once.
        val sharedPrefsSync = securePrefs.prefs.edit()
        sharedPrefsSync.remove(securePrefsAuthenticatedUserKey)
        sharedPrefsSync.apply()
    }
}
