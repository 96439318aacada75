/*
 * Hosts the MPC wallet setup flow. onCreate reads the account data and wallet flag from the
 * launching intent, stores them in the view model's uiState and, on a first launch only, queues
 * InitialiseUserJourney. A coroutine collects viewModel.stateFlow while the activity is started.
 * It toggles the progress bar and handles the newest queued MpcEvent by navigating, showing a
 * dialog or toast, launching JsBridgeActivity or WalletActivity, or finishing. Results from those
 * two activities come back through handleJsBridgeResult and handleWalletResult, which report to
 * the view model, and each handled event is then removed from uiState by uuid.
 */
package com.zalnelia.zalnelia_android.mpc

import app.account2.MpcAccountData
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBindings
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import common.BaseActivity
import mpc.MpcAction
import databinding.CongratsDialogBinding
import databinding.ExtraDialogBinding
import databinding.MpcBinding
import dialogs.AttentionDialogBinding
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import app.wallet2.WalletActionResult
import app.state2.AppEvent

/**
 * Expects the extras DATA_MPC_USER (required) and DATA_HAS_WALLET. It finishes with RESULT_OK
 * after the sign-in dialog, -876 for a disabled account, and otherwise the default cancelled
 * result when the attention dialog's confirm button closes it.
 */
class MpcActivity : BaseActivity() {

    /**
     * Passed to lifecycleScope.launch so an exception thrown inside the collector is logged
     * instead of crashing the app; the launched coroutine then ends, so no further states are
     * handled.
     */
    private val exceptionHandler = ExceptionHandler()

    private lateinit var binding: MpcBinding

    /**
     * Each dialog binding is reassigned every time its dialog is built, and only the button views
     * are kept in it.
     */
    private lateinit var attentionDialogBinding: AttentionDialogBinding
    private lateinit var extraDialogBinding: ExtraDialogBinding
    private lateinit var congratsDialogBinding: CongratsDialogBinding

    private lateinit var navController: NavController

    /**
     * Holds only the most recently built dialog so onDestroy can dismiss it; if a second dialog is
     * shown, the first one's reference is overwritten.
     */
    private var shownDialog: Dialog? = null

    /**
     * The viewModels delegate creates the view model lazily on first access and keeps it across
     * configuration changes, so uiState survives a recreation.
     */
    private val viewModel by viewModels<MpcViewModel>()

    /**
     * Registered during field initialisation because registerForActivityResult must run before the
     * activity reaches STARTED; results go to handleJsBridgeResult.
     */
    private val jsBridgeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleJsBridgeResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity layout
        val view = layoutInflater.inflate(2131558430, null, false)

        // Each lookup throws a NullPointerException naming the missing resource, so a layout that
        // lacks a required view fails at once rather than later.
        val content = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362063)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362063))

        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362125)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362125))

        binding = MpcBinding(view as ConstraintLayout, content, progressBar)

        setContentView(binding.root)

        // Must follow setContentView, because the nav host view exists only after the layout is
        // attached.
        navController = findNavController(R.id.nav_host_mpc)

        val intent = intent

        // On API 33 and later the typed overload is used; older versions use the deprecated
        // untyped call plus a safe cast, so an extra of the wrong type yields null there.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {

            intent.getParcelableExtra("DATA_MPC_USER", MpcAccountData::class.java)

        } else {

            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("DATA_MPC_USER") as? MpcAccountData
        }

        // The extra is mandatory: if it is absent or not an MpcAccountData, the !! throws and
        // onCreate fails.
        val accountData = parcelable!!

        // Defaults to false when the launching intent does not carry the extra.
        val hasWallet = intent.getBooleanExtra("DATA_HAS_WALLET", false)

        // Queues InitialiseUserJourney so the first navigation runs through the collector below.
        // A recreated activity keeps its restored back stack, so it does not queue it again.
        viewModel.uiState.update { current ->

            val mode = when {
                // isNewUser true selects CREATE_WALLET and anything else RECOVER_WALLET; for
                // example, a returning user gets the recovery path unless hasWallet sends them to
                // sign-in.
                accountData.isNewUser -> MpcAction.CREATE_WALLET
                else -> MpcAction.RECOVER_WALLET
            }

            current.copy(
                mpcAction = mode,
                hasWallet = hasWallet,
                mpcAccountData = accountData,
                events = if (savedInstanceState == null) current.events + MpcEvent.InitialiseUserJourney else current.events
            )
        }

        lifecycleScope.launch(exceptionHandler) {

            // repeatOnLifecycle cancels the collection when the activity drops below STARTED and
            // restarts it on the next start, so no dialogs or navigation run while the activity is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.stateFlow.collect { state ->

                    if (state.isLoading) {

                        binding.progressBar.isVisible = true
                        binding.content.isVisible = false

                    } else {

                        binding.progressBar.isVisible = false
                        binding.content.isVisible = true
                    }

                    if (state.events.isNotEmpty()) {

                        // Only the last event in the list is handled per collected state. For
                        // example, with [ForgotPassword, Failure] queued, Failure is handled and
                        // removed first, and ForgotPassword waits for a later collected state.
                        val event = state.events.last()

                        when (event) {

                            MpcEvent.InitialiseUserJourney -> {

                                // requireNotNull throws if these fields were not filled by the
                                // update in onCreate; the exception handler logs the error and
                                // collection stops.
                                navigateToMode(
                                    accountData = requireNotNull(state.mpcAccountData),
                                    mode = requireNotNull(state.mpcAction),
                                    hasWallet = requireNotNull(state.hasWallet)
                                )
                            }

                            MpcEvent.ForgotPassword -> {

                                // This dialog is cancelable, so back or an outside tap also closes
                                // it. The cancel button only dismisses it, while confirm dismisses
                                // it and finishes the activity without setting a result.
                                shownDialog = Dialog(this@MpcActivity).apply {

                                    requestWindowFeature(Window.FEATURE_NO_TITLE)

                                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    setCancelable(true)

                                    // attention dialog layout
                                    val itemView = this@MpcActivity.layoutInflater.inflate(2131558454, null, false)

                                    // Views that are not kept are still looked up, so that a
                                    // missing one fails the same way as the required buttons.
                                    ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131361908)
                                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131361908))

                                    ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131361909)
                                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131361909))

                                    val button = ViewBindings.findChildViewById<AppCompatButton>(itemView, 2131362073)
                                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131362073))

                                    ViewBindings.findChildViewById<AppCompatImageView>(itemView, 2131362092)
                                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131362092))

                                    val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(itemView, 2131362444)
                                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131362444))

                                    val root = itemView as ConstraintLayout

                                    attentionDialogBinding = AttentionDialogBinding(button, confirmButton)

                                    setContentView(root)

                                    val onClickCancelButton = View.OnClickListener {

                                        dismiss()
                                    }

                                    attentionDialogBinding.button.setOnClickListener(onClickCancelButton)

                                    val onClickConfirmButton = View.OnClickListener {

                                        dismiss()

                                        this@MpcActivity.finish()
                                    }

                                    attentionDialogBinding.confirmButton.setOnClickListener(onClickConfirmButton)

                                    // create() runs before the window attributes are changed; the
                                    // copied attributes are widened to full width with content
                                    // height and written back before show().
                                    create()

                                    val wmlp = WindowManager.LayoutParams()

                                    wmlp.copyFrom(window!!.attributes)

                                    wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                                    window!!.attributes = wmlp

                                    show()
                                }
                            }

                            MpcEvent.Failure -> {

                                // The text is the generic wallet failure message.
                                Toast.makeText(this@MpcActivity, getString(R.string.wallet_failure_message), Toast.LENGTH_SHORT).show()
                            }

                            is MpcEvent.PrepareWallet -> {

                                // The when covers both MpcAction values, mapping each to the
                                // intent action that JsBridgeActivity receives.
                                val action = when (event.mpcAction) {

                                    MpcAction.RECOVER_WALLET -> {

                                        "ACTION_RECOVER_ACCOUNT"
                                    }

                                    MpcAction.CREATE_WALLET -> {

                                        "ACTION_CREATE_ACCOUNT"
                                    }

                                }

                                // The password travels as the answer extra; mnemonicWords may be
                                // null, and launchJsBridgeActivity then leaves that extra out.
                                launchJsBridgeActivity(
                                    action = action,
                                    answer = event.password,
                                    mpcAccountData = event.mpcAccountData,
                                    mnemonicWords = event.mnemonicWords
                                )
                            }

                            MpcEvent.SignedIn -> {

                                // This dialog is not cancelable, so its button is the only way
                                // out; the button sets RESULT_OK and finishes the activity.
                                shownDialog = Dialog(this@MpcActivity).apply {

                                    requestWindowFeature(Window.FEATURE_NO_TITLE)

                                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    setCancelable(false)

                                    // congrats dialog layout
                                    val itemView = this@MpcActivity.layoutInflater.inflate(2131558455, null, false)

                                    val button = ViewBindings.findChildViewById<AppCompatButton>(itemView, 2131361934)
                                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131361934))

                                    ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131361972)
                                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131361972))

                                    ViewBindings.findChildViewById<AppCompatImageView>(itemView, 2131361973)
                                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131361973))

                                    ViewBindings.findChildViewById<AppCompatTextView>(itemView, 2131361974)
                                        ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(2131361974))

                                    val root = itemView as ConstraintLayout

                                    congratsDialogBinding = CongratsDialogBinding(button)

                                    setContentView(root)

                                    val onClickOkButton = View.OnClickListener {

                                        dismiss()

                                        this@MpcActivity.setResult(RESULT_OK)
                                        this@MpcActivity.finish()
                                    }

                                    congratsDialogBinding.button.setOnClickListener(onClickOkButton)

                                    create()

                                    val wmlp = WindowManager.LayoutParams()

                                    wmlp.copyFrom(window!!.attributes)

                                    wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT

                                    window!!.attributes = wmlp

                                    show()
                                }
                            }

                            is MpcEvent.SignMessage -> {

                                val messageToSign = event.messageToSign

                                // Starts WalletActivity with the "SIGN" action and the message;
                                // the outcome arrives in handleWalletResult, which passes a
                                // signature back to the view model.
                                walletLauncher.launch(

                                    WalletActivity.newIntent(
                                        this@MpcActivity,
                                        "SIGN",
                                        messageToSign
                                    )
                                )
                            }

                            MpcEvent.AccountDisabled -> {

                                // result code for a disabled account
                                setResult(-876)

                                finish()
                            }
                        }

                        // Runs after every branch, including those that call finish(). Filtering
                        // by uuid rather than by equality removes only the handled event and keeps
                        // every other queued one.
                        viewModel.uiState.update { current ->

                            current.copy(events = current.events.filter { it.uuid != event.uuid })
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismissing here stops an open dialog from outliving the activity's window, and the reference
     * is cleared afterwards.
     */
    override fun onDestroy() {

        shownDialog?.dismiss()
        shownDialog = null

        super.onDestroy()
    }

    /**
     * Clears the back stack and then picks the first screen. hasWallet sends both modes to
     * fragmentSignIn; otherwise RECOVER_WALLET opens fragmentWelcome and CREATE_WALLET opens
     * fragmentAuth, each receiving the account data and mode in args.
     */
    private fun navigateToMode(mode: MpcAction, accountData: MpcAccountData, hasWallet: Boolean) {

        // Empty the whole back stack before showing the new destination
        while (navController.popBackStack()) {
        }

        // The same keys as the activity extra are reused for the fragment arguments, with the mode
        // added under DATA_MPC_MODE.
        val args = Bundle().apply {

            putParcelable("DATA_MPC_USER", accountData)
            putSerializable("DATA_MPC_MODE", mode)
        }

        if (hasWallet) {

            navController.popBackStack()

            navController.navigate(

                resId = R.id.fragmentSignIn,

                args = args,

                navOptions = navOptions {

                    // popUpTo with the destination itself is non-inclusive: it pops whatever sits
                    // above that destination if it is already on the back stack, and leaves the
                    // destination in place.
                    popUpTo(R.id.fragmentSignIn)
                }
            )

        } else {

            when (mode) {

                MpcAction.RECOVER_WALLET -> {

                    navController.navigate(

                        resId = R.id.fragmentWelcome,

                        args = args,

                        navOptions = navOptions {

                            popUpTo(R.id.fragmentWelcome)
                        }
                    )
                }

                MpcAction.CREATE_WALLET -> {

                    navController.navigate(

                        resId = R.id.fragmentAuth,

                        args = args,

                        navOptions = navOptions {

                            popUpTo(R.id.fragmentAuth)
                        }
                    )
                }

            }
        }
    }

    /**
     * Builds an explicit intent for JsBridgeActivity that carries the chosen action and the
     * account data. Launching it through jsBridgeLauncher routes its result to
     * handleJsBridgeResult.
     */
    private fun launchJsBridgeActivity(action: String, answer: String?, mpcAccountData: MpcAccountData, mnemonicWords: String? = null) {

        val sendIntent = Intent(this, JsBridgeActivity::class.java).apply {

            this.action = action

            putExtra("DATA_QUESTION_ANSWERS", answer)

            putExtra("DATA_MPC_ACCOUNT_DATA", mpcAccountData)

            if (mnemonicWords != null) {

                putExtra("DATA_MNEMONIC_WORDS", mnemonicWords)
            }
        }

        jsBridgeLauncher.launch(sendIntent)
    }

    private fun handleJsBridgeResult(result: ActivityResult) {

        // Only RESULT_OK counts as success; a cancel or any other code shows the bridge error, and
        // a failed recovery tells the confirm screen that the password did not decrypt.
        if (result.resultCode == RESULT_OK) {

            // The returned intent data, which may be null, is passed unchanged to the view model.
            viewModel.onJsBridgeWalletCreated(result.data)

        } else {

            // DecryptionFailed is emitted through the view model's eventManager only in recovery
            // mode, while the error toast appears in both modes.
            if (viewModel.uiState.value.mpcAction == MpcAction.RECOVER_WALLET) viewModel.eventManager.emitEvent(AppEvent.DecryptionFailed)
            Toast.makeText(this@MpcActivity, getString(R.string.alert_error_bridge_failed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Although declared after the methods, this launcher is still initialised during construction,
     * like jsBridgeLauncher, and so before the activity starts.
     */
    private val walletLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleWalletResult)

    private fun handleWalletResult(result: ActivityResult) {

        // Only a SuccessResult leads to onWalletSignedMessage, and its result must be non-null or
        // requireNotNull throws; every other outcome shows the generic failure toast.
        val walletActionResult = WalletActionResult.fromOkActivityResult(result.data)

        when (walletActionResult) {

            is WalletActionResult.SuccessResult -> {

                viewModel.onWalletSignedMessage (
                    signature = requireNotNull(walletActionResult.result)
                )
            }
            else -> Toast.makeText (this, getString(R.string.wallet_failure_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses CoroutineExceptionHandler as its context key, so an instance can be passed straight
     * into launch; it logs every uncaught exception from that coroutine with Timber.
     */
    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {

            Timber.e(exception)
        }

    }
}
