package start

import android.os.Looper
import api.model.NonceRequest
import app.account.AccountEntity
import app.account3.login
import app.di2.AppComponent
import app.maildetails.MailDetailsTestKit
import app.wallet2.AppWalletEntity
import java.math.BigInteger
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import retrofit2.HttpException
import standin.server.StandInServer
import wallet.data.WalletProvider

/** What the tests of the app's start share: a wallet sign-in through the running graph, and the main looper's pump. */
object StartKit {
    /** The wallet of [seed] (personal_sign of the server's sign-in message) signs in through the graph's account repository. */
    fun signIn(graph: AppComponent, seed: Long, provider: WalletProvider = WalletProvider.ZALNELIA): AccountEntity = runBlocking {
        val key = ECKeyPair.create(BigInteger.valueOf(seed).shl(100).add(BigInteger.valueOf(seed)))
        val address = "0x" + Keys.getAddress(key)
        suspend fun login(): AccountEntity {
            val nonce = requireNotNull(graph.srvApiService.get().requestNonce(NonceRequest(address)).nonce)
            val message = StandInServer.signInMessage(nonce)
            val signature = Sign.signPrefixedMessage(message.toByteArray(), key).let {
                Numeric.toHexString(it.r) + Numeric.toHexStringNoPrefix(it.s) + Numeric.toHexStringNoPrefix(it.v)
            }
            return graph.accountRepo.get().login(AppWalletEntity(provider, address), signature, message, 1)
        }
        // the new token reaches the session manager through the app's event bus on another thread;
        // on a busy machine the login's next call (GET users/onboarding) can leave before it does
        try { login() } catch (e: HttpException) { if (e.code() != 401) throw e; login() }
    }

    /** [signIn], then the account finishes onboarding and stores a new OpenPGP key pair: MainActivity shows the mailbox. */
    fun signInSetUp(graph: AppComponent, seed: Long): AccountEntity = signIn(graph, seed).also { account ->
        runBlocking {
            graph.accountRepo.get().completeOnboarding()
            AppComponent.createKeyRepository(graph).savePublicPrivateKeyPair(graph.gson.get().toJson(MailDetailsTestKit.keyPair(account.primaryEmail)))
        }
    }

    /** Runs the main looper (the app's clock) until [done], letting other threads answer. */
    fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
