/*
 * Routes activity results and event mapping through one class whose behaviour depends on mode and
 * on what target is. As a result callback, mode 1 treats target as the login screen and turns the
 * sign-in result into a cancel, a failure or a launched hashed-value continuation on its view
 * model. Mode 2 treats target as a wallet launcher: it checks the response link, decodes the
 * payload, derives key material and decodes the message, then completes the pending request with
 * the matching id. Other modes call the callback currently held in a State. apply ignores mode and
 * always treats target as a one-argument function.
 */
package app.events

import android.app.Activity
import kotlinx.serialization.json.jsonObject
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import coinbase.CoinbaseLauncher
import com.zalnelia.zalnelia_android.jsBridge.HashSocialsResult.HashSocialsSuccess
import com.zalnelia.zalnelia_android.login.LoginActivity
import com.zalnelia.zalnelia_android.login.setHashedValuesContinuation
import java.security.Key
import java.security.interfaces.ECPublicKey
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * [mode] selects which activity result callback runs: 1 for the sign-in result of [LoginActivity],
 * 2 for a Coinbase Wallet response, anything else forwards to the current callback held in a [State].
 */
class ActivityResultHandler(
    val target: Any,
    val mode: Int
) : Vb.d_2<Any?, z9.m_2.a_2>, ActivityResultCallback<Any?> {
    /**
     * NestedEventTransformer builds this with a lambda as target; any other target makes the cast
     * throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(event: Any?): z9.m_2.a_2 = (target as (Any?) -> Any?).invoke(event) as z9.m_2.a_2

    override fun onActivityResult(result: Any?) {
        when (mode) {
            1 -> {
                // Both casts throw ClassCastException when mode 1 is paired with another result or
                // target type.
                val activityResult = result as ActivityResult
                val activity = target as LoginActivity
                val resultCode = activityResult.resultCode
                // -99 reports a cancel and RESULT_OK is the success code. Any other code is logged and
                // reported as a failure.
                if (resultCode != -99) {
                    if (resultCode != Activity.RESULT_OK) {
                        Timber.e("Unhandled GoogleSignIn result code: " + resultCode)
                    } else {
                        // A successful result must carry an intent with an action, or the !!
                        // operators throw NullPointerException.
                        val data = activityResult.data!!
                        val action = data.action!!
                        if (action == "ACTION_HASH_SOCIALS") {
                            // The typed getParcelableExtra overload exists only from API 33. Older
                            // versions use the untyped call with a safe cast, so an extra of the
                            // wrong type becomes null.
                            val hashes: HashSocialsSuccess? = if (Build.VERSION.SDK_INT >= 33) {
                                data.getParcelableExtra("DATA_HASH_SOCIALS", HashSocialsSuccess::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                data.getParcelableExtra<android.os.Parcelable>("DATA_HASH_SOCIALS") as? HashSocialsSuccess
                            }
                            // A missing or mistyped extra throws IllegalArgumentException here
                            // instead of being reported as a failed sign-in.
                            requireNotNull(hashes)
                            val viewModel = activity.viewModel
                            val emailHash = hashes.emailHash
                            val platformUserIdHash = hashes.platformUserIdHash
                            // The continuation runs on the view model's dispatcher inside
                            // viewModelScope, so it is cancelled if the view model is cleared.
                            viewModel.viewModelScope.launch(
                                viewModel.dispatcher,
                                block = { viewModel.setHashedValuesContinuation(emailHash, platformUserIdHash) }
                            )
                            // Returning skips the failure call below. A success with any other
                            // action falls through, is logged and is reported as a failed sign-in.
                            return
                        }
                        Timber.e("Unhandled JsBridge result code: " + activityResult.resultCode)
                    }
                    activity.viewModel.onGoogleSignInFailed()
                } else {
                    activity.viewModel.onGoogleSignInCancelled()
                }
            }
            2 -> {
                val activityResult = result as ActivityResult
                val launcher = target as CoinbaseLauncher
                // A result with no intent or no data URI is ignored, and no pending task is
                // completed.
                val data = activityResult.data ?: return
                val uri = data.data ?: return
                val sdk = launcher.coinbaseClient.sdk
                val host = uri.host
                // Only the host and path of the incoming URI are compared with responseUri, along
                // with the presence of the p parameter; the scheme is not checked.
                val responseUri = sdk.d
                // Only the wallet's response link carrying an encoded payload is handled
                if (host == responseUri.host &&
                    uri.path == responseUri.path &&
                    uri.getQueryParameter("p") != null
                ) {
                    // peerPublicKey may be null. In that case the sender is read from the message
                    // below, and its key is stored once the message is decoded.
                    val ownPublicKey = sdk.a().c()
                    val peerPublicKey = sdk.a().d()
                    val ownPrivateKey = sdk.a().b()
                    val payload = requireNotNull(uri.getQueryParameter("p"))
                    val decoded = g8.e_2.a(2, payload)
                    // The decoded payload bytes are read as UTF-8 and parsed into a JSON element,
                    // which is reused for the sender lookup and for full decoding.
                    val text = String(decoded, Charsets.UTF_8)
                    val json = o3.b_2.a_6
                    val element = json.b(ae.n_2.a_6, text) as ae.h_2
                    // The key material uses the stored peer key, or else the message's sender
                    // field. It is null when neither key is available or when that key equals our
                    // own public key, and the null is passed on to the message decoder.
                    val sharedSecret: ByteArray? = run {
                        val senderKey: ECPublicKey
                        if (peerPublicKey != null) {
                            senderKey = peerPublicKey
                        } else {
                            val sender = element.jsonObject["sender"] as ae.h_2? ?: return@run null
                            senderKey = json.a(n3.c_2.a, sender) as ECPublicKey
                        }
                        if (senderKey != ownPublicKey) {
                            A8.o_2.e(ownPrivateKey, senderKey)
                        } else {
                            null
                        }
                    }
                    // The deserializer is built around sharedSecret, which may be null from the
                    // block above.
                    val message = json.a(o3.d_2(q3.e_2(sharedSecret)), element) as o3.c_2
                    // Remember the sender's key the first time a response arrives
                    if (peerPublicKey == null && message.c != ownPublicKey) {
                        val keyManager = sdk.a()
                        val key: Key = message.c as ECPublicKey
                        val keyStore = keyManager.a
                        val encodedKey = g8.e_2.b(key.encoded)
                        val editor = keyStore.c.edit()
                        editor.putString("peer_public_key", encodedKey)
                        // commit() writes the peer key synchronously, before the pending task
                        // below is completed.
                        editor.commit()
                    }
                    val taskManager = sdk.f.value as r3.b_2
                    val content = message.d as q3.d_2
                    val requestId: String
                    val outcome: Result<Any?>
                    // A success content yields Result.success with its value, an error content
                    // yields Result.failure wrapping a new exception, and any other subtype
                    // throws.
                    when (content) {
                        is q3.d_2.d_3 -> {
                            requestId = content.b
                            outcome = Result.success(content.c)
                        }
                        is q3.d_2.c_2 -> {
                            requestId = content.b
                            outcome = Result.failure(m3.d_2.g_2(content.c, null))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val pendingTasks = taskManager.a
                    // A response whose id has no pending task is dropped. A matching task is
                    // invoked and then removed, so a second response with the same id does
                    // nothing.
                    val pendingTask = pendingTasks[requestId]
                    if (pendingTask != null) {
                        pendingTask.a.invoke(outcome)
                        pendingTasks.remove(requestId)
                    }
                }
            }
            else -> {
                // The State is read when the result arrives, so the callback used is whichever one
                // the State holds at that moment.
                @Suppress("UNCHECKED_CAST")
                (target as State<(Any?) -> Unit>).value.invoke(result)
            }
        }
    }
}
