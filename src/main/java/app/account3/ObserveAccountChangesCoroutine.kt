/*
 * Reacts to auth state changes. For a logged-in user, it records the last login, refreshes the
 * push token while the app is active, and refreshes the account. A logged-out state is only
 * logged.
 */
package app.account3

import app.account.AuthState
import util.log.Logger2

suspend fun AccountRepository.onAccountChange(accountState: AuthState) {
    when (accountState) {
        is AuthState.LoggedIn -> {
            Logger2.v("onAccountChangeListener: refreshing user data...")
            // The first step that throws skips the later ones, and the exception is logged rather
            // than rethrown.
            try {
                userService.updateLastLogin()
                // The push token is refreshed only while the app is active.
                if (appHolder.isAppActive) {
                    refreshPushToken()
                }
                internalRefreshAccount()
            } catch (e: Exception) {
                Logger2.e(e, "Error while refreshing account data")
            }
        }
        AuthState.LoggedOut -> {
            Logger2.i("onAccountChangeListener: No user currently logged in")
        }
        else -> Unit
    }
}
