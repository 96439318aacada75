/*
 * Wires the shared login screen to the activity. The Google option raises loading and launches a
 * sign-in intent chosen from the client's mode. The WalletConnect option launches the wallet
 * activity with "CONNECT".
 */
package com.zalnelia.zalnelia_android.login

import androidx.compose.runtime.Composable
import app.login.support.LoginScreen
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import J6.m_2
import kotlinx.coroutines.flow.update

@Composable
fun LoginScreenComposable(activity: LoginActivity) {
    LoginScreen(
        signInWithGoogle = {
            activity.viewModel.mutableState.update {
                // Loading is set true before the intent is launched, and nothing in this callback
                // resets it.
                it.copy(isLoading = true)
            }
            with (activity) {
                googleSignInLauncher.a(googleSignInClient.let { client ->
                    // The sign-in intent depends on the client's implementation mode
                    val context = client.applicationContext
                    val mode = client.a()
                    // A mode of 0 aborts with NullPointerException before any intent is built.
                    if (mode == 0) throw NullPointerException()
                    // Branches on mode minus one. Mode 3 gives the intent with the APPAUTH_SIGN_IN
                    // action, and mode 4 gives it unchanged. Any other nonzero mode, for example 1
                    // or 2, gets the NO_IMPL action.
                    when (mode - 1) {
                        2 -> {
                            val apiOptions = client.apiOptions
                            m_2.a.a("getFallbackSignInIntent()")
                            m_2.a(context, apiOptions).apply {
                                action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                            }
                        }
                        3 -> m_2.a(context, client.apiOptions)
                        else -> {
                            val apiOptions = client.apiOptions
                            m_2.a.a("getNoImplementationSignInIntent()")
                            m_2.a(context, apiOptions).apply {
                                action = "com.google.android.gms.auth.NO_IMPL"
                            }
                        }
                    }
                })
            }
        },
        signInWithWalletConnect = {
            with (activity) {
                walletLauncher.a(WalletActivity.createIntentWithDefaults(activity, "CONNECT"))
            }
        },
        viewModel = activity.viewModel
    )
}
