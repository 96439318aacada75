/*
 * Runs a wallet action requested through an intent and returns its outcome to the caller as an
 * activity result. Callers build the intent with createIntent. onResume turns the action name into
 * a WalletAction for WalletViewModel. A collector started in onCreate waits for the state to carry
 * a WalletActionResult, puts it in the reply and finishes. The caller reads that reply with
 * ResultParser or the companion's invoke.
 */
package com.zalnelia.zalnelia_android.wallet

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import com.walletconnect.web3.modal.client.Web3Modal
import kotlinx.coroutines.launch
import theme.ThemedContent
import timber.log.Timber
import transition.openTransition
import walletconnect.WalletConnectActivity
import walletconnect.closeTransition
import app.wallet2.WalletActionResult
import app.wallet2.WalletEntity

class WalletActivity : WalletConnectActivity() {

    /**
     * RESULT_FAILED (-99) differs from the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so a
     * caller can tell a failed action from a closed screen.
     */
    companion object WalletIntents {
        private const val DATA_ACTION = "DATA_ACTION"
        private const val DATA_MESSAGE_TO_SIGN = "DATA_MESSAGE_TO_SIGN"
        private const val DATA_WALLET = "DATA_WALLET"
        private const val DATA_ACTION_RESULT = "DATA_ACTION_RESULT"
        private const val RESULT_FAILED = -99

        val RESULT_PARSER: ResultParser = ResultParser

        /**
         * Retrieve the Intent needed for [action] requested
         */
        fun createIntent(
            context: Context,
            action: String?,
            messageToSign: String? = null,
            wallet: WalletEntity? = null
        ) = Intent(
            context, WalletActivity::class.java
        ).apply {
            // The action goes into Intent.action, which the reply copies so the caller can match
            // it, and into an extra, which onResume reads. Null extras are left out, so a SIGN
            // intent must be given messageToSign.
            this.action = action
            putExtra(DATA_ACTION, action)
            if (messageToSign != null) {
                putExtra(DATA_MESSAGE_TO_SIGN, messageToSign)
            }
            if (wallet != null) {
                putExtra(DATA_WALLET, wallet)
            }
        }

        /** [createIntent] under the name callers use when they leave the message and the wallet out. */
        fun createIntentWithDefaults(
            context: Context,
            action: String?,
            messageToSign: String? = null,
            wallet: WalletEntity? = null
        ) = createIntent(context, action, messageToSign, wallet)

        /** [createIntent] under the name the MPC screen uses. */
        fun newIntent(context: Context, action: String?, messageToSign: String? = null, wallet: WalletEntity? = null) =
            createIntent(context, action, messageToSign, wallet)

        /** Parses a reply of this activity, as [RESULT_PARSER] does. */
        operator fun invoke(activityResult: ActivityResult, onResult: (WalletActionResult) -> Any?) =
            RESULT_PARSER(activityResult, onResult)
    }

    /**
     * Closing this way sets RESULT_CANCELED with no data, so ResultParser calls nothing.
     */
    internal val closeAction: () -> Unit = {
        Timber.i("closing walletActivity")
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun finish() {
        super.finish()

        brareFen.b()
        // Unregisters and clears the launcher that onCreate stored on this same object, so it does
        // not outlive the activity.
        Web3Modal.d.o?.a?.apply {
            a?.unregister()
            a = null
        }
        if (Build.VERSION.SDK_INT >= 34) {
            closeTransition()
        } else {
            overridePendingTransition(2130771968, 2130771969)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        brareFen.b()
        val engine = Web3Modal.d
        engine.o?.let {
            // registerForActivityResult has to run before the activity reaches STARTED, which is
            // why the launcher is created in onCreate.
            val launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(), D9.h_2(engine, 2)
            )
            it.a.a = launcher
        }

        if (Build.VERSION.SDK_INT >= 34) {
            openTransition()
        } else {
            overridePendingTransition(2130771968, 2130771969)
        }

        setContent {
            ThemedContent {
                WalletScreenContent(closeAction = closeAction)
            }
        }

        // whenStarted holds the collection back while the activity is below STARTED. A
        // SuccessResult gives RESULT_OK and any other result gives RESULT_FAILED, both with the
        // result under DATA_ACTION_RESULT.
        lifecycleScope.launch {
            whenStarted {
                viewModel.state.collect {
                    val actionResult = it.walletActionResult
                    if (actionResult != null) {
                        Timber.i("walletActivity - Action Result: $actionResult")
                        setResult(
                            when (actionResult) {
                                is WalletActionResult.SuccessResult -> RESULT_OK
                                else -> RESULT_FAILED
                            }, Intent().apply {
                                action = intent.action
                                putExtra(DATA_ACTION_RESULT, actionResult)
                            })
                        finish()
                    }
                }
            }
        }
    }

    /**
     * It is created lazily on first access, so onCreate can use it even though it is declared
     * later.
     */
    internal val viewModel: WalletViewModel by viewModels()

    override fun onPause() {
        super.onPause()
        Timber.v("WalletActivity Lifecycle onPause")
        val walletViewModel = viewModel
        val mutableState = walletViewModel.mutableState
        Timber.w(
            "[onPause] walletAction: " + mutableState.value.walletAction.javaClass.simpleName +
                " - actionState: " + mutableState.value.actionState
        )
        // The pause hook runs in viewModelScope on the view model's dispatcher, not in the
        // activity's lifecycle scope.
        walletViewModel.viewModelScope.launch(walletViewModel.dispatcher) {
            walletViewModel.onActivityPaused()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.v("WalletActivity Lifecycle onResume")
        // This runs on every resume, not only the first, so onResumeAction gets the action again
        // each time. A missing extra becomes an empty string and reaches the exception below.
        val action = intent.getStringExtra(DATA_ACTION) ?: ""

        // API 33 and later use the typed getParcelableExtra. Older versions use the untyped call
        // with a safe cast, which gives null if the extra is absent or of another type.
        fun walletExtra(): WalletEntity? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA_WALLET, WalletEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(DATA_WALLET) as? WalletEntity
            }

        val walletAction = when (action) {
            "ENTROPY" -> WalletAction.Entropy
            "SIGN" -> {
                // A SIGN request must carry the message, or the !! throws.
                val messageToSign = intent.getStringExtra(DATA_MESSAGE_TO_SIGN)!!
                WalletAction.Sign(messageToSign, walletExtra())
            }
            "DISCONNECT" -> WalletAction.DisconnectWallet(walletExtra())
            "CONNECT" -> WalletAction.ConnectWallet
            else -> throw IllegalArgumentException("Unknown action being requested: $action")
        }
        viewModel.onResumeAction(walletAction)
    }


    /**
     * Turns a reply into a WalletActionResult. onResult is called only when the reply has data
     * holding a result, so a cancel from closeAction calls nothing.
     */
    object ResultParser : (ActivityResult, (WalletActionResult) -> Any?) -> Unit {
        override fun invoke(
            activityResult: ActivityResult, onResult: (WalletActionResult) -> Any?
        ) {
            activityResult.data?.let { intent ->
                val result =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(DATA_ACTION_RESULT, WalletActionResult::class.java)
                    } else {
                        @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>(
                            DATA_ACTION_RESULT
                        ) as? WalletActionResult
                    }

                if (result != null) {
                    onResult(result)
                }
            }
        }
    }

    lateinit var brareFen: Web3Modal

}
