package app.auth

import auth.AuthRequest

/** The social sign-in session: completing a provider sign-in with Firebase, and the signed-in user. */
interface AuthRepositoryApi {
    /** Signs [account] in with Firebase and keeps it as the current user. */
    suspend fun completeAuth(account: AuthRequest): AuthRequest

    /** The signed-in user, or null. */
    fun getUser(): AuthRequest?

    /** Signs out and forgets the stored user. */
    fun signOut()

    /** The names the sign-in screens use for the same calls. */
    suspend fun authenticate(account: AuthRequest): AuthRequest = completeAuth(account)
    fun currentAuthRequest(): AuthRequest? = getUser()
    fun currentRequest(): AuthRequest? = getUser()
    fun currentAuth(): AuthRequest? = getUser()
    fun current(): AuthRequest? = getUser()
    fun clearSession() = signOut()
}
