/*
 * Builds the repositories and view models the sign-in screens use for one simulated device, all of
 * them reaching StandInServer through services made by service. The init block points
 * ServerRedirect at the server first, because Kotlin runs init blocks and property initialisers in
 * textual order. install must run before an activity asks TestHiltApp for a view model; each entry
 * is a factory, so every request builds a new view model over this graph's repositories. The
 * companion's settle and answer drive the main looper and carry results between a screen and the
 * activities it starts.
 */
package com.zalnelia.zalnelia_android.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import Dh.I_2
import api.EmailValidationAdapter
import api.MailboxApi
import api.RewardsApi
import ie.w_2
import interceptors.HeaderInterceptor
import interceptors.SessionInterceptor
import okhttp3.Interceptor
import api.VerificationApi
import app.account3.AccountTestKit
import app.affiliate.AffiliateTrackingManager
import app.analytics.AnalyticsTracker
import app.auth.AuthenticationRepository
import app.authclient.AuthClient
import app.crypto2.KeyDerivation
import app.login.support.MpcResetAccountUseCase
import app.login.support.SignInDependencies
import app.util3.TextCodecKt
import app.walletconnect.AccountResetUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeViewModel
import com.zalnelia.zalnelia_android.mpc.MpcViewModel
import com.zalnelia.zalnelia_android.mpc.password.password_confirm.ConfirmPasswordViewModel
import com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordViewModel
import app.mnemonic.ui.MnemonicViewModel
import crypto.Encryptor
import ie.ServerRedirect
import java.security.SecureRandom
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer
import testing.hilt.TestHiltApp
import wallet.data.PasswordVault
import wallet.data.WalletRepositoryImpl

/**
 * The sign-in screens' objects wired as ViewModelFactory wires them, against the servers' stand-in:
 * one device (its encrypted preferences, wallet, social sign-in and account). [install] hands the
 * view models to the test application's component stand-in.
 */
internal class SignInGraph(server: StandInServer) {
    init {
        System.setProperty(ServerRedirect.PROPERTY, server.baseUrl)
    }

    /** The account layer on the app's own clients of the servers' stand-in. */
    val kit = AccountTestKit(services = ::service)
    val mailbox: MailboxApi = kit.mailbox
    /**
     * Made by the same service function the kit uses, then cast to its interface.
     */
    private val verification = service(kit, VerificationApi::class.java) as VerificationApi
    val accountRepository = kit.accountRepository()
    /**
     * Uses the same kit.securePrefs as walletRepository below, which is why a test clears that one
     * store to act as a new device.
     */
    val authRepository = AuthenticationRepository(FirebaseAuth.getInstance(), kit.securePrefs, Dispatchers.IO, kit.gson)
    val walletRepository = WalletRepositoryImpl(
        kit.securePrefs, kit.gson, Encryptor(KeyDerivation(SecureRandom(), TextCodecKt())), PasswordVault(Dispatchers.Default),
    )
    private val main = Dispatchers.Main

    /**
     * Each call builds a new AuthClient or SignInDependencies, but over the same repositories, so
     * view models share state only through those.
     */
    private fun authClient() = AuthClient(walletRepository, accountRepository, authRepository)
    private fun signInDependencies() = SignInDependencies(walletRepository, mailbox, main)

    fun loginViewModel() = LoginViewModel(
        authRepository, walletRepository, authClient(),
        AffiliateTrackingManager(verification, kit.appPreferences, AnalyticsTracker(FirebaseAnalytics(), main), k3.a_2(kit.context), main),
        mailbox, signInDependencies(), main,
    )

    fun mpcViewModel() = MpcViewModel(
        MpcResetAccountUseCase(authRepository, mailbox, main),
        AccountResetUseCase(authRepository, mailbox, main),
        authClient(), signInDependencies(), kit.events,
    )

    fun install() {
        // Assigns a whole new map, so a later graph's install replaces an earlier one; each
        // factory captures this graph's repositories.
        TestHiltApp.viewModels = mapOf<Class<out ViewModel>, () -> ViewModel>(
            LoginViewModel::class.java to ::loginViewModel,
            JsBridgeViewModel::class.java to { JsBridgeViewModel(authRepository, accountRepository, walletRepository, TextCodecKt()) },
            MpcViewModel::class.java to ::mpcViewModel,
            SetPasswordViewModel::class.java to { SetPasswordViewModel() },
            ConfirmPasswordViewModel::class.java to { ConfirmPasswordViewModel(kit.events) },
            MnemonicViewModel::class.java to { MnemonicViewModel(Dispatchers.Default) },
        )
    }

    companion object {
        /**
         * One base URL per service interface; getValue throws for any type not listed, so a new
         * API needs an entry here.
         */
        private val bases = mapOf(
            MailboxApi::class.java to "https://srv.mailapp.example/",
            VerificationApi::class.java to "https://api.mailapp.example/",
            RewardsApi::class.java to "https://oryz.mailapp.example/",
        )

        /** A service on the app's shared client (header and session interceptors), as AppComponent builds it. */
        private fun service(kit: AccountTestKit, type: Class<*>): Any {
            val client = w_2.a_2()
            client.c.add(HeaderInterceptor())
            // The SessionInterceptor is built inside the lambda on every request, so each call
            // reads kit.sessionManager as it is at that moment.
            client.c.add(Interceptor { chain -> SessionInterceptor(kit.sessionManager).intercept(chain) })
            val builder = I_2.b_2()
            builder.a(bases.getValue(type))
            builder.a = EmailValidationAdapter(w_2(client))
            builder.c.add(Eh.a_2(kit.gson))
            return builder.b().b(type)
        }

        /** Runs the main looper (and its clock) until [done], waiting for background work between turns. */
        fun settle(timeoutMillis: Long = 30_000, done: () -> Boolean) {
            // The timeout is measured in wall-clock time, not looper time.
            val end = System.currentTimeMillis() + timeoutMillis
            while (true) {
                // Each turn moves the looper's clock 50 ms before checking done, so a condition
                // that becomes true on the second turn returns after 100 ms of looper time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                // Throws IllegalStateException with "timed out" once the wall-clock limit passes.
                check(System.currentTimeMillis() < end) { "timed out" }
                // A short real sleep between turns gives background threads time to post their
                // work.
                Thread.sleep(10)
            }
        }

        /** Starts the activity [intent] names, lets it finish, and gives its answer back to [caller]. */
        fun <A : Activity> answer(caller: Activity, intent: Intent, type: Class<A>): ActivityController<A> {
            // setup() creates, starts and resumes the activity, which is then run until it
            // finishes by itself.
            val controller = Robolectric.buildActivity(type, intent).setup()
            settle { controller.get().isFinishing }
            val reply = shadowOf(controller.get())
            // The finished activity's result code and data are delivered to caller as the answer
            // to that same intent.
            shadowOf(caller).receiveResult(intent, reply.resultCode, reply.resultIntent)
            return controller
        }
    }
}
