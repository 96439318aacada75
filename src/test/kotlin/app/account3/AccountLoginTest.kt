/*
 * Drives AccountRepository.login on an AccountTestKit whose server calls are scripted by method
 * name. Each test then checks the request sent, the returned account and the stored session. The
 * token payload is read back into the account, and the onboarding and user answers fill further
 * fields. One test makes authenticate fail and one makes getUser fail, showing which failures
 * abort the sign-in.
 */
package app.account3

import Dh.H_2
import android.util.Base64
import api.model.AuthTokenResponse
import api.model.AuthUserRequest
import api.model.CommonResponse
import api.model.GetUserResponse
import api.model.OnboardingResponse
import api.model.TokenCountResponse
import app.wallet2.AppWalletEntity
import errors.ForbiddenException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import wallet.data.WalletProvider

@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    /**
     * A ZALNELIA wallet with a mixed-case address; the first test expects the request to carry
     * that address lower-cased.
     */
    private val wallet = AppWalletEntity(WalletProvider.ZALNELIA, "0xAbC123")

    /**
     * Joins a fixed header, the payload encoded with Base64.DEFAULT (standard alphabet, padded,
     * line-wrapped) and the literal sig with dots. Sign-in must therefore decode a payload in that
     * form.
     */
    private fun jwt(payload: String) =
        "eyJhbGciOiJIUzI1NiJ9." + Base64.encodeToString(payload.toByteArray(), Base64.DEFAULT) + ".sig"

    /**
     * The arguments are positional: the second is the user id, the sixth is the
     * onboarding-complete flag and the eighth is the value expected back as secondaryEmail.
     */
    private fun onboarding(complete: Boolean?) = OnboardingResponse(
        "o1", "u-7", null, null, true, complete, true, "me@example.org", 0, null,
        null, null, null, null, null, null, null, null, null, null,
    )

    @Test
    fun signInReadsTheSessionTokenPayload() = runBlocking {
        // "~~~>" encodes with '+' and '/' in the standard alphabet, which the payload must use
        val token = jwt("""{"sub":"u-7","iat":1,"iss":"mail","primaryEmail":"x","secondaryEmail":"",""" +
            """"username":"~~~>??","address":"0xabc123","role":"member","exp":9999999999}""")
        var sent: AuthUserRequest? = null
        // Only these six calls are answered. The authenticate answer keeps its first argument so
        // the request can be checked afterwards.
        val kit = AccountTestKit(mapOf(
            "authenticate" to { args -> sent = args[0] as AuthUserRequest; H_2(Response.success(AuthTokenResponse(token))) },
            "getOnboarding" to { _ -> onboarding(complete = false) },
            "getUser" to { _ -> GetUserResponse(hasTransactions = true, donePrivateKeyBackup = true) },
            "getRewards" to { _ -> TokenCountResponse(true, null) },
            "updateLastLogin" to { _ -> CommonResponse(true) },
            "sendDefaultMessages" to { _ -> CommonResponse(true) },
        ))
        val repository = kit.accountRepository()

        val account = repository.login(wallet, "signature", "sign in", 0)

        // The wallet address is lower-cased and a domain is appended, so 0xAbC123 arrives as
        // 0xabc123 plus the domain. ZALNELIA marks the request as MPC.
        assertEquals("0xabc123@mail.example", sent!!.web3Address)
        assertTrue(sent!!.isMPC)
        assertEquals("u-7", account.userId)
        assertEquals("member", account.role)
        // secondaryEmail comes from the onboarding answer, not from the token, whose
        // secondaryEmail is empty. verified follows the successful getUser answer.
        assertEquals("me@example.org", account.secondaryEmail)
        assertEquals(false, account.onboardingComplete)
        assertEquals(true, account.verified)
        assertEquals("u-7", repository.currentAccount?.userId)
        // the session manager keeps the token for the calls that follow
        assertEquals(token, kit.sessionManager.token)
        assertEquals(token, kit.securePrefs.getStringOrEmpty("user_token"))
    }

    @Test
    fun aRefusedSignInLeavesNoSession() {
        // The answer lambda captures this var, so one script returns 403 and then 500.
        var status = 403
        val kit = AccountTestKit(mapOf(
            "authenticate" to { _ -> H_2(Response.error<AuthTokenResponse>(status, "{}".toResponseBody())) },
        ))
        val repository = kit.accountRepository()

        // 403: the account is disabled
        assertThrows(ForbiddenException::class.java) { runBlocking { repository.login(wallet, "signature", "sign in", 1) } }
        status = 500
        // A 500 surfaces as a plain Exception whose message is Login failed.
        val failure = assertThrows(Exception::class.java) { runBlocking { repository.login(wallet, "signature", "sign in", 1) } }
        assertEquals("Login failed", failure.message)

        assertNull(repository.currentAccount)
        assertNull(kit.sessionManager.token)
        // Both failures stop right after authenticate: no onboarding, user or rewards call
        // follows.
        assertEquals(listOf("authenticate", "authenticate"), kit.calls)
    }

    @Test
    fun aFailedUserFetchStillSignsInUnverified() = runBlocking {
        val token = jwt("""{"sub":"u-8","iat":1,"iss":"mail","primaryEmail":"x","secondaryEmail":"","username":"u8",""" +
            """"address":"0xabc123","role":"member","exp":9999999999}""")
        val kit = AccountTestKit(mapOf(
            "authenticate" to { _ -> H_2(Response.success(AuthTokenResponse(token))) },
            "getOnboarding" to { _ -> onboarding(complete = true) },
            "getUser" to { _ -> throw IllegalStateException("the user service is down") },
            "getRewards" to { _ -> TokenCountResponse(true, null) },
            "updateLastLogin" to { _ -> CommonResponse(true) },
            "sendDefaultMessages" to { _ -> CommonResponse(true) },
        ))

        // getUser throws, yet login still returns the account; only verified drops to false.
        val account = kit.accountRepository().login(wallet, "signature", "sign in", 0)

        assertEquals("u-8", account.userId)
        assertEquals(false, account.verified)
    }
}
