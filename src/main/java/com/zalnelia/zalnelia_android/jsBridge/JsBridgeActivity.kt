/*
 * Runs one cryptographic or hashing job inside a WebView and returns the outcome to the activity
 * that started it. In `onCreate`, the intent action becomes a `BridgeState`, which is stored in
 * the view model's UI state. The first queued `BridgeMessage` events are chosen from that state.
 * One collector watches the pending queue and, for the first event, installs a matching
 * `WebViewClient`, JavaScript interface and handler, then loads a page. A second collector watches
 * the UI state and finishes with a result once every value the action needs is non-null. Failures
 * finish through `cancelAndFinish` instead.
 */
package com.zalnelia.zalnelia_android.jsBridge

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.account2.MpcAccountData
import app.callback.HashFunctionCallback
import common.BaseActivity
import app.crypto.DecryptCallback
import app.crypto.JsBridgeCreateWalletResult
import app.crypto.JsBridgeRecoverWalletResult
import app.crypto.Pbkdf2Callback
import app.crypto.Pbkdf2Input
import app.crypto.PrivateKeyCallback
import app.crypto.webview.AesDecryptWebViewClient
import app.entropy.EntropyWebViewClient
import app.entropy.KeyHolder
import app.log.Logger2
import app.calvitix.HashRequest
import app.calvitix.HashWebViewClient
import com.zalnelia.zalnelia_android.R
import crypto.pbkdf2.Pbkdf2WebViewClient
import encryption.webview.EncryptWebViewClient
import entropy.webview.EntropyBridge
import entropy.webview.EntropyWebViewClient as RecoverEntropyWebViewClient
import belrolix.KeyBridge
import belrolix.KeyWebViewClient
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hosts a single `WebView` that is reused for every step of a job. Each step replaces the client
 * and loads a page again, so only one step's client is active at a time.
 */
class JsBridgeActivity : BaseActivity() {

    /**
     * Scoped to this activity by `viewModels()`, so it survives configuration changes. It owns
     * both flows read below: `mutablePending`/`pending` (the event queue) and
     * `mutableUiState`/`uiState` (collected results).
     */
    internal val viewModel: JsBridgeViewModel by viewModels()

    /**
     * Assigned in `onCreate` before either collector starts. The companion loaders take the
     * activity and write to this field, so it must be set before any of them runs.
     */
    lateinit var webView: WebView

    // Logs the failure and closes the bridge with the error result
    val errorCallback: (String, Exception) -> Unit = { message, exception ->
        Logger2.e(exception, message)
        cancelAndFinish(this)
    }

    /**
     * The order of steps matters: configure the view, parse the intent, seed the state and queue,
     * start both collectors, and only then call `setContentView`. Any missing required extra
     * throws here, before anything is queued.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Inflated without a parent so the `WebView` can be configured before the hierarchy is
        // attached by `setContentView` at the end of this method.
        val view = layoutInflater.inflate(R.layout.activity_js_bridge, null)
        // Uses the same fade pair as every exit path, so entering and leaving look the same.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        webView = view.requireViewById<WebView>(R.id.webView)
        // The pages loaded for every event depend on JavaScript. File access stays on, but `file:`
        // URLs may not read other files or cross-origin content.
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false

        // A missing action becomes an empty string. That matches no branch, so it reaches the
        // `else` case and throws with the action in the message.
        val action = intent.action ?: ""
        val bridgeState = when (action) {
            ACTION_HASH -> {
                val dataToHash = intent.getStringExtra(DATA_TO_HASH)
                    ?: throw IllegalStateException("Missing data to hash")

                BridgeState.Hash(
                    dataToHash = dataToHash
                )
            }
            // The password is read from the `DATA_QUESTION_ANSWERS` extra. Create and recover both
            // need it, plus a `MpcAccountData` parcelable.
            ACTION_CREATE_ACCOUNT -> {
                val password =
                    intent.getStringExtra(DATA_QUESTION_ANSWERS)
                        ?: throw IllegalStateException("Missing password")
                // On API 33 and above the typed `getParcelableExtra` is used. Older versions use
                // the untyped call with a safe cast, so a parcelable of another type becomes null
                // and triggers the same exception as a missing extra.
                val mpcAccountData =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(DATA_MPC_ACCOUNT_DATA, MpcAccountData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(DATA_MPC_ACCOUNT_DATA) as? MpcAccountData
                    }) ?: throw IllegalStateException("Missing mpcAccountData")

                // Optional: a null value is passed on unchanged inside `GenerateEntropy`.
                val mnemonicWords = intent.getStringExtra(DATA_MNEMONIC_WORDS)

                BridgeState.CreateAccount(
                    mpcAccountData = mpcAccountData,
                    password = password,
                    mnemonicWords = mnemonicWords
                )

            }
            ACTION_RECOVER_ACCOUNT -> {
                val password =
                    intent.getStringExtra(DATA_QUESTION_ANSWERS)
                        ?: throw IllegalStateException("Missing password")
                val mpcAccountData =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(DATA_MPC_ACCOUNT_DATA, MpcAccountData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(DATA_MPC_ACCOUNT_DATA) as? MpcAccountData
                    }) ?: throw IllegalStateException("Missing mpcAccountData")

                BridgeState.RecoverAccount(
                    mpcAccountData = mpcAccountData,
                    password = password
                )
            }
            // Only the signature comes from the intent. The address is read later from the current
            // account when the event is queued.
            ACTION_COMPUTE_KEYS -> {
                val signature = intent.getStringExtra(DATA_THOR_SIGNATURE)
                    ?: throw IllegalStateException("Missing Signature")
                BridgeState.ComputeKeys(signature = signature)
            }
            // Needs no extras, because the inputs come from the current auth in the view model.
            ACTION_HASH_SOCIALS -> BridgeState.HashSocials
            else -> throw IllegalStateException("Unknown action being requested: $action")
        }

        // The state is set before any event is queued, so the UI-state collector already knows
        // which result fields to wait for.
        viewModel.mutableUiState.update { it.copy(action = bridgeState) }

        // Seeds the queue with the first event or events for the chosen action.
        // `mutablePending.update` is an atomic read-modify-write on a `MutableStateFlow`, and each
        // branch appends to whatever is already queued.
        when (bridgeState) {
            is BridgeState.CreateAccount -> {
                viewModel.mutablePending.update {
                    it.copy(
                        events = it.events + BridgeMessage.GenerateEntropy(
                            bridgeState.mnemonicWords
                        )
                    )
                }
            }

            is BridgeState.RecoverAccount -> {
                // Recovery begins by deriving a key from the password and the account's stored
                // password salt. The result is handled by `RecoverAccountHandler` when
                // `ComputeShareSecret` is processed.
                val pbkdf2Key =
                    Pbkdf2Input(password = bridgeState.password, salt = bridgeState.mpcAccountData.passwordSalt!!)

                viewModel.mutablePending.update {
                    it.copy(events = it.events + BridgeMessage.ComputeShareSecret(pbkdf2Key))
                }
            }

            is BridgeState.ComputeKeys -> run {
                // `requireNotNull` throws `IllegalArgumentException` when there is no current
                // account, which aborts `onCreate` instead of queuing an event.
                val account = viewModel.accountRepo
                    .currentAccount()
                requireNotNull(account)

                viewModel.mutablePending.update {
                    it.copy(
                        events = it.events + BridgeMessage.ComputeKeysForAddress(
                            address = account.primaryEmail,
                            signature = bridgeState.signature
                        )
                    )
                }
            }
            is BridgeState.Hash -> {
                viewModel.mutablePending.update {
                    it.copy(
                        events = it.events + BridgeMessage.HashDataEvent(
                            dataToHash = (bridgeState).dataToHash
                        )
                    )
                }
            }

            is BridgeState.HashSocials -> {
                // Without an auth, a `Failure` is queued instead of hash events. The pending
                // collector then dismisses it and cancels the activity.
                val auth = viewModel.authRepo.currentAuth()
                if (auth == null) {
                    Logger2.e("User must be authenticated in order to hash socials")
                    viewModel.mutablePending.update {
                        it.copy(events = it.events + BridgeMessage.Failure())
                    }
                } else {
                    // Two events are queued in order: first the email, then provider and user id
                    // joined with a colon. For example, provider value `x` and user id `42` give
                    // the input `x:42`. The result waits for both hashes.
                    viewModel.mutablePending.update {
                        it.copy(
                            events = (it.events + BridgeMessage.HashEmailEvent(
                                dataToHash = auth.email
                            )) + BridgeMessage.HashPlatformUserIdEvent(
                                dataToHash =
                                "${auth.platform.provider}:${auth.platformUserId}"
                            )
                        )
                    }
                }
            }
            // `Idle` cannot come from the action parsing above. It is listed so the `when` covers
            // every state.
            BridgeState.Idle -> Logger2.d("Awaiting action")
        }

        // `whenStarted` runs the block only while the lifecycle is at least STARTED and suspends
        // it otherwise. Events are therefore not processed while the activity is stopped.
        lifecycleScope.launch {
            whenStarted {
                // Each emission of the queue is handled by looking only at its first event. Later
                // events wait until the queue changes again.
                viewModel.pending.collect { currentBridgeMessages ->
                    if (currentBridgeMessages.events.isNotEmpty()) {
                        // Apart from `Failure`, no branch here removes the event from the queue.
                        // The handler objects receive the message and the activity so the step's
                        // outcome can be handled there.
                        val msg = currentBridgeMessages.events.first()
                        Logger2.i("Processing event: $msg")
                        when (msg) {
                            is BridgeMessage.Failure -> {
                                // The event is dismissed before finishing, so a later emission
                                // does not process the same failure again.
                                viewModel.dismissEvent(msg)
                                cancelAndFinish(this@JsBridgeActivity)
                            }

                            is BridgeMessage.GenerateEntropy -> {
                                // `ShareCreatedLambda` gets the activity and this message. It is
                                // wrapped in `EntropyCallback` together with the activity, and the
                                // callback goes to the client along with the optional mnemonic
                                // words.
                                val callback =
                                    app.crypto.EntropyCallback(ShareCreatedLambda(this@JsBridgeActivity, msg), this@JsBridgeActivity)

                                // The client is installed before `loadUrl` so that its callbacks
                                // apply to this page load rather than a previous step's.
                                webView.webViewClient =
                                    app.crypto.webview.MpcWebViewClient(
                                        msg.mnemonicWords,
                                        callback
                                    )

                                webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
                            }
                            is BridgeMessage.GenerateShares -> {
                                // Same page and client class as `GenerateEntropy`, but the input
                                // is the entropy carried by the message and the callback routes to
                                // `SharesReceivedLambda`.
                                val callback =
                                    app.crypto.SharesCallback(SharesReceivedLambda(this@JsBridgeActivity, msg), this@JsBridgeActivity)
                                webView.webViewClient =
                                    app.crypto.webview.MpcWebViewClient(
                                        msg.entropy,
                                        callback
                                    )

                                webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
                            }

                            is BridgeMessage.HashDataEvent -> {
                                // Three hash events share `loadHashPage` and differ only in their
                                // input and handler. Plain data goes to `HashedUserDataLambda`,
                                // the email to `EmailHashHandler`, and the platform id to
                                // `PlatformHashHandler`.
                                loadHashPage(this@JsBridgeActivity, msg.dataToHash, HashedUserDataLambda(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.HashEmailEvent -> {
                                loadHashPage(this@JsBridgeActivity, msg.dataToHash, EmailHashHandler(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.HashPlatformUserIdEvent -> {
                                loadHashPage(this@JsBridgeActivity, msg.dataToHash, PlatformHashHandler(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.HashGeneratedEntropy -> {
                                // Generated entropy goes through the same hash page as user data,
                                // with the result routed to `ShareUpdatedLambda`.
                                loadHashPage(this@JsBridgeActivity, msg.entropy, ShareUpdatedLambda(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.ComputeShareSecret -> {
                                // Both recovery branches share one pattern. A key is derived with
                                // `loadKeyPage` and the matching encrypted value is opened with
                                // `loadAesDecryptPage`: first for the client share, then for the
                                // server share.
                                loadKeyPage(this@JsBridgeActivity, msg.pbkdf2Key.password, msg.pbkdf2Key.salt, RecoverAccountHandler(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.DecryptShare -> {
                                loadAesDecryptPage(this@JsBridgeActivity, msg.value, msg.secret, DecryptedShareHandler(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.ComputeServerShareSecret -> {
                                loadKeyPage(this@JsBridgeActivity, msg.pbkdf2Key.password, msg.pbkdf2Key.salt, ShareHandler(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.DecryptServerShare -> {
                                loadAesDecryptPage(this@JsBridgeActivity, msg.value, msg.secret, SecondShareHandler(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.RecoverUserEntropy -> {
                                // The result of combining the shares is delivered through
                                // `RecoveredEntropyCallback` to `CombinedShareHandler`.
                                val callback =
                                    RecoveredEntropyCallback(CombinedShareHandler(this@JsBridgeActivity, msg), this@JsBridgeActivity)
                                val entropyBridge =
                                    EntropyBridge(msg)
                                // The bridge is registered before `loadUrl` because an injected
                                // object only appears in JavaScript after the next page load.
                                webView.addJavascriptInterface(
                                    entropyBridge,
                                    "JsRecoverEntropyFunction"
                                )
                                webView.webViewClient =
                                    RecoverEntropyWebViewClient(
                                        entropyBridge,
                                        callback
                                    )

                                webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
                            }
                            is BridgeMessage.ComputeShareEmailKey -> {
                                loadKeyPage(this@JsBridgeActivity, msg.pbkdf2Key.password, msg.pbkdf2Key.salt, ShareHashedLambda(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.ComputeKeysForAddress -> {
                                // A new `KeyBridge` is created for each event. Its `computedKey`
                                // is reset before the object is exposed to the page as
                                // `JsComputeKeyFunction`.
                                val jsComputeKeyFunction = KeyBridge()
                                jsComputeKeyFunction.computedKey = ""
                                webView.addJavascriptInterface(
                                    jsComputeKeyFunction,
                                    "JsComputeKeyFunction"
                                )

                                val callback =
                                    ComputeKeysResultHandler(
                                        ComputedKeyHandler(this@JsBridgeActivity, msg), this@JsBridgeActivity
                                    )
                                // Address, signature and bridge go to the client together. The
                                // outcome goes through `ComputeKeysResultHandler` to
                                // `ComputedKeyHandler`, and the UI-state collector waits on
                                // `computedPgpKey`.
                                webView.webViewClient =
                                    KeyWebViewClient(
                                        msg.address,
                                        msg.signature,
                                        jsComputeKeyFunction,
                                        callback
                                    )

                                webView.loadUrl("https://cdn.webapp.example/thor-protocol/index.html")
                            }
                            is BridgeMessage.EncryptShareEmail -> {
                                // The email share follows three steps: a salt
                                // (`GenerateShareEmailSalt`), a derived key
                                // (`ComputeShareEmailKey`) and encryption (`EncryptShareEmail`).
                                // The platform share and the password share use the same steps
                                // with their own handlers.
                                loadEncryptionPage(this@JsBridgeActivity, msg.message, msg.secret, ShareSavedLambda(this@JsBridgeActivity, msg))
                            }
                            // Matched without `is`, so this event is a single object. The same is
                            // true of the other two salt events.
                            BridgeMessage.GenerateShareEmailSalt -> {
                                loadMpcPage(SaltReceivedLambda(this@JsBridgeActivity, msg), this@JsBridgeActivity)
                            }

                            is BridgeMessage.ComputeSharePlatformKey -> {
                                loadKeyPage(this@JsBridgeActivity, msg.pbkdf2Key.password, msg.pbkdf2Key.salt, ShareEncryptedLambda(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.EncryptSharePlatform -> {
                                loadEncryptionPage(this@JsBridgeActivity, msg.message, msg.secret, ShareSubmittedLambda(this@JsBridgeActivity, msg))
                            }
                            BridgeMessage.GenerateSharePlatformSalt -> {
                                loadMpcPage(AccountCreatedLambda(this@JsBridgeActivity, msg), this@JsBridgeActivity)
                            }

                            is BridgeMessage.ComputePasswordShareKey -> {
                                loadKeyPage(this@JsBridgeActivity, msg.pbkdf2Key.password, msg.pbkdf2Key.salt, ShareIdLambda(this@JsBridgeActivity, msg))
                            }
                            is BridgeMessage.EncryptPasswordShare -> {
                                loadEncryptionPage(this@JsBridgeActivity, msg.message, msg.secret, SetPhraseHandler(this@JsBridgeActivity, msg))
                            }
                            BridgeMessage.GeneratePasswordShareSalt -> {
                                loadMpcPage(AccountCreateLambda(this@JsBridgeActivity, msg), this@JsBridgeActivity)
                            }

                            is BridgeMessage.GetPrivateKey -> {
                                // Scoped with `run` so the handler, key holder and callback stay
                                // local to this branch. The key holder is exposed as
                                // `JsPrivateKeyFunction` before the load, with `privateKey` reset
                                // first.
                                run {
                                    val handler = CreateWalletHandler(
                                        activity = this@JsBridgeActivity,
                                        event = msg
                                    )
                                    val keyHolder =
                                        KeyHolder()
                                    keyHolder.privateKey = ""
                                    webView.addJavascriptInterface(
                                        keyHolder,
                                        "JsPrivateKeyFunction"
                                    )
                                    val callback =
                                        PrivateKeyCallback(handler, this@JsBridgeActivity)
                                    webView.webViewClient =
                                        EntropyWebViewClient(
                                            msg.entropy,
                                            keyHolder,
                                            callback
                                        )

                                    webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs beside the queue collector, also only while started. Every state emission is
        // checked against the current action, and the activity finishes as soon as that action's
        // required fields are all non-null.
        lifecycleScope.launch {
            whenStarted {
                viewModel.uiState.collect { updatedState ->
                    Logger2.d("state has changed: $updatedState")
                    when (updatedState.action) {
                        is BridgeState.ComputeKeys -> {
                            // Returns the computed key as a string extra under
                            // `RETURN_DATA_COMPUTED_KEY`. While the field is still null, nothing
                            // happens.
                            updatedState.computedPgpKey?.let { result ->
                                finishWithResult(this@JsBridgeActivity, RETURN_DATA_COMPUTED_KEY, text = result)
                            }
                        }
                        is BridgeState.Hash -> {
                            updatedState.dataHashed?.let { result ->
                                finishWithResult(this@JsBridgeActivity, RETURN_DATA_HASH, text = result)
                            }
                        }
                        // Both hashes must be present. Whichever of the two events finishes first
                        // only updates state, and the second completes the result.
                        BridgeState.HashSocials -> {
                            val emailHash = updatedState.hashedEmail
                            val platformUserHash = updatedState.hashPlatformUserId
                            if (emailHash != null && platformUserHash != null) {
                                finishWithResult(
                                    this@JsBridgeActivity, DATA_HASH_SOCIALS,
                                    HashSocialsResult.HashSocialsSuccess(
                                        emailHash = emailHash,
                                        platformUserIdHash = platformUserHash
                                    )
                                )
                            }

                        }
                        is BridgeState.CreateAccount -> {
                            val entropy = updatedState.generatedEntropy
                            val recoveryShareEmail = updatedState.shareEmailSalt
                            val recoveryShareEmailEncrypted = updatedState.shareEmailEncrypted
                            val recoveryShareSocial = updatedState.sharePlatformSalt
                            val recoveryShareSocialEncrypted = updatedState.sharePlatformEncrypted
                            val recoveryShareCustom = updatedState.passwordShareSalt
                            val recoveryShareCustomEncrypted =
                                updatedState.passwordShareEncrypted
                            val userKey = updatedState.privateKey
                            val walletAddress = updatedState.walletAddress
                            // Every step of account creation must have produced its value,
                            // including keys and shares not placed in the result. Stopping at any
                            // step leaves the activity open.
                            if (entropy != null
                                && updatedState.generatedShares != null
                                && recoveryShareEmail != null
                                && updatedState.shareEmailKey != null
                                && recoveryShareEmailEncrypted != null
                                && recoveryShareSocial != null
                                && updatedState.sharePlatformKey != null
                                && recoveryShareSocialEncrypted != null
                                && recoveryShareCustom != null
                                && updatedState.passwordShareKey != null
                                && recoveryShareCustomEncrypted != null
                                && userKey != null
                                && walletAddress != null
                            ) {
                                // Only the salts, encrypted shares, entropy and entropy hash are
                                // returned. The private key and wallet address are checked but not
                                // put in the parcel.
                                finishWithResult(
                                    this@JsBridgeActivity,
                                    RETURN_DATA_CREATE_ACCOUNT,
                                    JsBridgeCreateWalletResult(
                                        shareEmailSalt = recoveryShareEmail,
                                        shareEmailEncrypted = recoveryShareEmailEncrypted,
                                        sharePlatformSalt = recoveryShareSocial,
                                        sharePlatformEncrypted = recoveryShareSocialEncrypted,
                                        passwordSalt = recoveryShareCustom,
                                        passwordShare = recoveryShareCustomEncrypted,
                                        entropyHash = updatedState.generatedEntropyHash!!,
                                        entropy = entropy
                                    )
                                )
                            }
                        }

                        is BridgeState.RecoverAccount -> {
                            // Client and server secrets and their decrypted shares are required
                            // alongside the entropy, key and address. Only the entropy is returned
                            // to the caller.
                            val clientUserKey = updatedState.shareSecret
                            val clientRawKey = updatedState.decodedShare

                            val serverUserKey = updatedState.serverShareSecret
                            val serverRawKey = updatedState.decryptedServerShare

                            val entropy = updatedState.recoveredEntropy
                            val userPrivateKey = updatedState.privateKey
                            val userWalletAddress = updatedState.walletAddress

                            if (clientUserKey != null
                                && clientRawKey != null
                                && serverUserKey != null
                                && serverRawKey != null
                                && entropy != null
                                && userPrivateKey != null
                                && userWalletAddress != null
                            ) {
                                finishWithResult(
                                    this@JsBridgeActivity,
                                    RETURN_DATA_RECOVER_ACCOUNT,
                                    JsBridgeRecoverWalletResult(
                                        entropy = entropy
                                    )
                                )
                            }
                        }
                        // `Idle` has nothing to wait for, so no result is ever produced from it.
                        BridgeState.Idle -> {
                            // noop
                        }
                    }
                }
            }
        }

        setContentView(view)
    }

    /**
     * The default behaviour finishes the activity without `setResult`, so the caller receives
     * `RESULT_CANCELED`. The fade is then applied to the exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    companion object {

        /**
         * Copies the incoming action onto an empty result intent, so the caller can tell which
         * request failed. No extras are added.
         */
        fun cancelAndFinish(activity: JsBridgeActivity) {
            val action = activity.intent.action

            val intent =
                Intent().apply {
                    this.action = action
                }
            // Uses result code -99, unlike `finishWithResult`, which uses `RESULT_OK`.
            activity.setResult(-99, intent)
            activity.finish()
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        /**
         * Installs a salt client whose result goes through `SaltResultHandler` to the given
         * callback. No JavaScript interface is added, unlike the hash and key pages.
         */
        fun loadMpcPage(
            callback: (String) -> Unit,
            activity: JsBridgeActivity
        ) {
            activity.webView.webViewClient =
                app.webview.SaltWebViewClient(
                    app.webview.SaltResultHandler(
                        callback,
                        activity
                    )
                )

            activity.webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
        }

        /**
         * Creates a new `HashRequest` holding the input and registers it as `JsHashFunction`
         * before loading. The hash result reaches `handler` through `HashFunctionCallback`.
         */
        fun loadHashPage(
            activity: JsBridgeActivity,
            dataToHash: String,
            handler: (String) -> Unit
        ) {

            val jsHashFunction = HashRequest(dataToHash)

            // Registering under the same name again replaces the object from an earlier hash step.
            // This matters for `HashSocials`, which runs two hash steps in a row.
            activity.webView.addJavascriptInterface(
                jsHashFunction,
                "JsHashFunction"
            )

            val callback =
                HashFunctionCallback(handler, activity)
            activity.webView.webViewClient =
                HashWebViewClient(
                    jsHashFunction,
                    callback
                )

            activity.webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
        }

        /**
         * Passes the password and salt directly to `Pbkdf2WebViewClient` and wraps the handler in
         * `Pbkdf2Callback`. Create, recover and share-key steps all use this.
         */
        fun loadKeyPage(
            activity: JsBridgeActivity,
            password: String,
            salt: String,
            handler: (String) -> Unit
        ) {
            activity.webView.webViewClient =
                Pbkdf2WebViewClient(
                    password,
                    salt,
                    Pbkdf2Callback(
                        handler,
                        activity
                    )
                )

            activity.webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
        }

        /**
         * The intent action is copied, and the payload is stored under `key` as either a
         * parcelable or a string. If both are given, the string is put second under the same key
         * and replaces the parcelable.
         */
        fun finishWithResult(
            activity: JsBridgeActivity,
            key: String,
            result: Parcelable? = null,
            text: String? = null
        ) {
            Logger2.i("finishWithResult - key: $key - result: $result")
            val action = activity.intent.action
            // For example, a hash result `h` becomes an intent with the caller's action and a
            // string extra `RETURN_DATA_HASH` set to `h`, returned with `RESULT_OK`.
            val intent = Intent().apply {
                this.action = action
                result?.let {
                    putExtra(key, it)
                }
                text?.let {
                    putExtra(key, it)
                }
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        /**
         * The encrypted value and key go to `AesDecryptWebViewClient`, and the plaintext reaches
         * `handler` through `DecryptCallback`. Recovery uses this for both the client and server
         * shares.
         */
        fun loadAesDecryptPage(
            activity: JsBridgeActivity,
            encrypted: String,
            aesKey: String,
            handler: (String) -> Unit
        ) {
            Logger2.d("aesDecrypt")
            activity.webView.webViewClient =
                AesDecryptWebViewClient(
                    encrypted,
                    aesKey,
                    DecryptCallback(
                        handler,
                        activity
                    )
                )

            activity.webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
        }

        /**
         * Mirrors the decrypt loader. The message and key go to `EncryptWebViewClient`, and the
         * result returns through `EncryptCallback`, used for all three share encryptions.
         */
        fun loadEncryptionPage(
            activity: JsBridgeActivity,
            message: String,
            key: String,
            handler: (String) -> Unit
        ) {

            val callback = app.crypto.EncryptCallback(handler, activity)

            activity.webView.webViewClient =
                EncryptWebViewClient(message, key, callback)

            activity.webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
        }
    }
}

/**
 * These extra and action keys are private to this file and each value equals its name. Callers
 * must send the same literal strings, and read results under the same `RETURN_DATA_*` or
 * `DATA_HASH_SOCIALS` keys.
 */
private val DATA_MNEMONIC_WORDS = "DATA_MNEMONIC_WORDS"
private val ACTION_CREATE_ACCOUNT = "ACTION_CREATE_ACCOUNT"
private val DATA_MPC_ACCOUNT_DATA = "DATA_MPC_ACCOUNT_DATA"
private val DATA_QUESTION_ANSWERS = "DATA_QUESTION_ANSWERS"
private val ACTION_RECOVER_ACCOUNT = "ACTION_RECOVER_ACCOUNT"
private val ACTION_COMPUTE_KEYS = "ACTION_COMPUTE_KEYS"
private val ACTION_HASH = "ACTION_HASH"
private val ACTION_HASH_SOCIALS = "ACTION_HASH_SOCIALS"
private val DATA_TO_HASH = "DATA_TO_HASH"
private val RETURN_DATA_RECOVER_ACCOUNT = "RETURN_DATA_RECOVER_ACCOUNT"
private val DATA_THOR_SIGNATURE = "DATA_THOR_SIGNATURE"
private val RETURN_DATA_COMPUTED_KEY = "RETURN_DATA_COMPUTED_KEY"
private val RETURN_DATA_HASH = "RETURN_DATA_HASH"
private val RETURN_DATA_CREATE_ACCOUNT = "RETURN_DATA_CREATE_ACCOUNT"
private val DATA_HASH_SOCIALS = "DATA_HASH_SOCIALS"
