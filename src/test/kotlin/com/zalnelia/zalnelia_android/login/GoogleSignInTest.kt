/*
 * Takes a first-time Google account from the login screen to the MPC screen: the sign-in activity
 * is answered with an account chosen through a system property, the hashing bridge is answered,
 * and the new-account dialog's create button is clicked. SignInGraph supplies the view models and
 * the repositories on StandInServer, and each activity the login screen starts is answered with
 * SignInGraph.answer. The last intent must mark the account as new, without a wallet, and carry
 * SHA-256 hashes of the e-mail and of "google:" plus the user id.
 */
package com.zalnelia.zalnelia_android.login

import android.app.Dialog
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.IntentCompat
import app.account2.MpcAccountData
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.mpc.MpcActivity
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import testing.hilt.TestHiltApp

/** Google sign-in from the login screen to the MPC screen, against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHiltApp::class)
class GoogleSignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started for each test instance and stopped in tearDown.
     */
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        server.stop()
        // Cleared so the chosen account does not carry over into other tests.
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY)
    }

    /**
     * Lower-case hex of the SHA-256 of the text's UTF-8 bytes, the form the hashes in the MPC
     * intent take.
     */
    private fun hex(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun next(activity: LoginActivity): Intent {
        var started: Intent? = null
        // Robolectric removes each intent it returns from the queue, so successive calls see
        // successive started activities; settle throws after its timeout if nothing is started.
        SignInGraph.settle { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
        return started!!
    }

    @Test
    fun aNewGoogleAccountIsAskedToCreateItsWalletOnTheMpcScreen() {
        System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, "alice@example.org")
        val graph = SignInGraph(server).apply { install() }
        // authRepo is set on the instance before setup(), so onCreate already sees the graph's
        // repository.
        val login = Robolectric.buildActivity(LoginActivity::class.java).also { it.get().authRepo = graph.authRepository }.setup().get()

        compose.onNodeWithText("Sign in with e-mail").performClick()
        val google = next(login)
        // Runs the sign-in activity until it finishes and hands its result back to the login
        // activity.
        SignInGraph.answer(login, google, SignInHubActivity::class.java)

        // the account's e-mail and id, hashed by the bridge page, go to POST mpc/web2/exist
        val bridge = next(login)
        assertEquals("ACTION_HASH_SOCIALS", bridge.action)
        SignInGraph.answer(login, bridge, JsBridgeActivity::class.java)

        var dialog: Dialog? = null
        SignInGraph.settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.also { dialog = it } != null }
        dialog!!.requireViewById<android.view.View>(R.id.new_account_create).performClick()

        val mpc = next(login)
        assertEquals(MpcActivity::class.java.name, mpc.component!!.className)
        // The default is true, so a missing extra also fails the assertion.
        assertFalse(mpc.getBooleanExtra("DATA_HAS_WALLET", true))
        val account = IntentCompat.getParcelableExtra(mpc, "DATA_MPC_USER", MpcAccountData::class.java)!!
        assertTrue(account.isNewUser)
        assertEquals(hex("alice@example.org"), account.emailHash)
        assertEquals(hex("google:" + graph.authRepository.getUser()!!.userId), account.platformUserIdHash)
    }
}
