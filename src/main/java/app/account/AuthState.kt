package app.account

/**
 * App Authorization State.
 */
sealed class AuthState {
    /**
     * Logged in state.
     *
     * @property account Logged in account.
     */
    data class LoggedIn(val account: AccountEntity) : AuthState()

    /**
     * Logged out state.
     */
    data object LoggedOut: AuthState()
}
