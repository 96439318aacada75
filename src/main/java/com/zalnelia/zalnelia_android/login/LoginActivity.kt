/*
 * Runs the login screen in Compose, sets up Google Sign-In and reacts to the view model's state
 * while the activity is started. When the state carries an account, it returns RESULT_OK with the
 * incoming intent's action and finishes. Otherwise it takes the newest pending event and acts on
 * it: a dialog, a launch of the bridge, wallet or MPC activity, a logout or a toast. It then
 * removes that event from the state by its uuid. The shake detector is registered in onResume and
 * torn down in onPause, and a shake opens the version dialog.
 */
package com.zalnelia.zalnelia_android.login

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.account2.MpcAccountData
import app.auth.AuthRepositoryApi
import app.events.ActivityResultHandler
import app.events.LauncherCallback
import app.keys.DismissAction
import app.login.support.AccountAcceptClickListener
import app.login.support.AccountConfirmClickListener
import app.login.support.AccountDeclineClickListener
import app.login.support.BaseActivity
import app.login.support.DismissAndRefreshAction
import app.login.support.DismissHandlerCallbackListener
import app.login.support.DismissHandlerClickListener
import app.login.support.DismissHandlerListener
import app.login.support.LoginUiState
import app.login.support.MpcLoginResultHandler
import app.login.support.VersionInfoDialog
import app.mail2.ThemeHost
import app.util3.showToast
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.mpc.MpcActivity
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import logging.Logger
import serialization.annotated.NewAccountDialogBinding
import serialization.annotated.NewDeviceDialogBinding
import shake.ShakeDetector
import app.core.CallbackHolder as GoogleSignInResultCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity(), ShakeDetector.Listener {
    /**
     * This view model is also handed to VersionInfoDialog and read by WalletResultHandler through
     * activity.viewModel, so all of them share one instance.
     */
    val viewModel: LoginViewModel by viewModels()
    /**
     * Assigned in onCreate; logout calls signOut on it, so calling logout before onCreate throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var googleSignInClient: GoogleSignInClient

    internal lateinit var googleSignInLauncher: ActivityResultLauncher<Intent>
    private lateinit var shakeDetector: ShakeDetector

    /**
     * Built on the first shake and reused after that; onShake checks isShowing so a second shake
     * does not show it twice.
     */
    private val loadingDialog by lazy { VersionInfoDialog(this, viewModel) }

    /**
     * logout calls clearSession on this, so it must be assigned before any logout runs, including
     * the one triggered by LoginEvent.ResetMpc.
     */
    internal lateinit var authRepo: AuthRepositoryApi
    /**
     * Logs any exception thrown while collecting state; the collecting coroutine ends at that
     * point and stops handling events.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Logger.e(throwable) }

    /**
     * Replaced by a fresh inflation each time a new-account dialog is built.
     */
    private lateinit var newAccountDialogBinding: NewAccountDialogBinding
    private lateinit var newDeviceDetectedDialogBinding: NewDeviceDialogBinding

    /**
     * Registered as a field initializer, which satisfies the rule that result launchers are
     * registered before the activity reaches STARTED; it is used for both the "SIGN" and "CONNECT"
     * wallet launches.
     */
    internal val walletLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherCallback(this) as ActivityResultCallback<ActivityResult>)

    /**
     * Launched only for the ACTION_HASH_SOCIALS bridge request.
     */
    private val jsBridgeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)

    /**
     * Receives the result of the MpcActivity started by openMpc.
     */
    private val mpcLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MpcLoginResultHandler(this)
    )


    /**
     * Called by ShakeDetector, which gets this activity as its listener in onCreate.
     */
    override fun onShake() {
        if (!loadingDialog.isShowing)
            loadingDialog.show()
    }

    /**
     * Work runs against the given activity, which defaults to this one. The session is cleared
     * first, then the Google account is signed out.
     */
    internal fun logout(activity: LoginActivity = this) {
        activity.apply {
            authRepo.clearSession()
            googleSignInClient.signOut()
        }
    }


    /**
     * openLogin is passed under the "DATA_HAS_WALLET" key.
     */
    fun openMpc(mpcAccountData: MpcAccountData, openLogin: Boolean) {
        Intent(this, MpcActivity::class.java).let { intent ->
            intent.putExtra("DATA_MPC_USER", mpcAccountData)
            intent.putExtra("DATA_HAS_WALLET", openLogin)
            // The result comes back through mpcLauncher to MpcLoginResultHandler.
            mpcLauncher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The whole UI is a single ComposeView, so the screen content comes from
        // LoginScreenComposable.
        setContentView(ComposeView(this).also { composeView ->
            composeView.setContent {
                ThemeHost.ThemedContent {
                    LoginScreenComposable(activity = this@LoginActivity)
                }
            }
        })
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .requestId()
            .build()
        // The options request an ID token for the web client ID in the string resources, plus the
        // email and the account id.
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Registered here in onCreate, which is still before STARTED, as registerForActivityResult
        // requires.
        googleSignInLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GoogleSignInResultCallback(this))

        // Only creates the detector; the accelerometer is hooked up in onResume.
        shakeDetector = ShakeDetector(this)
        lifecycleScope.launch(exceptionHandler) {
            // whenStarted suspends this block while the activity is below STARTED, so events that
            // arrive in the background wait until it is started again.
            this@LoginActivity.whenStarted {
                viewModel.state.collect { uiState: LoginUiState ->
                    uiState.account?.let { accountData ->
                        val returnIntent = Intent()
                        // Copies the action of the intent that opened this activity, so the caller
                        // gets back the same action it sent.
                        returnIntent.action = intent.action
                        setResult(RESULT_OK, returnIntent)
                        // finish() does not stop this lambda, so the events in the same state are
                        // still handled below.
                        finish()
                    }
                    uiState.events.let { list ->
                        if (list.isNotEmpty()) {
                            // Only the newest event is handled for each emission; older ones stay
                            // in the list until a later emission reaches them.
                            val event = list.last()

                            when (event) {
                                is LoginEvent.HandleMpcAccountLogin -> {
                                    val mpcUserData = event.mpcAccountData
                                    // isNewUser picks the new-account dialog; otherwise the
                                    // new-device dialog is shown.
                                    if (mpcUserData.isNewUser) {
                                        val dialog = Dialog(this@LoginActivity)
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        // A cancel also dismisses the dialog, so the dismiss
                                        // listener runs on cancel too.
                                        dialog.setCancelable(true)
                                        newAccountDialogBinding = NewAccountDialogBinding.inflate(layoutInflater)
                                        dialog.setContentView(newAccountDialogBinding.root)
                                        // One action object is shared by the dismiss listener and
                                        // button1, so closing the dialog either way goes through
                                        // the same handler.
                                        val dismissAction = DismissAction(2, this@LoginActivity, dialog)
                                        dialog.setOnDismissListener(DismissHandlerCallbackListener(dismissAction))
                                        newAccountDialogBinding.button1.setOnClickListener(
                                            DismissHandlerClickListener(dismissAction)
                                        )
                                        newAccountDialogBinding.button2.setOnClickListener(
                                            AccountAcceptClickListener(this@LoginActivity, mpcUserData, dialog)
                                        )
                                        newAccountDialogBinding.button3.setOnClickListener(
                                            AccountConfirmClickListener(this@LoginActivity, mpcUserData, dialog)
                                        )
                                        // create() builds the dialog window before its attributes
                                        // are copied and changed below.
                                        dialog.create()
                                        val lp = WindowManager.LayoutParams()
                                        lp.copyFrom(dialog.window!!.attributes)
                                        // Full screen width, with the height fitted to the
                                        // content.
                                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        dialog.window!!.attributes = lp
                                        dialog.show()
                                    } else {
                                        val dialog = Dialog(this@LoginActivity)
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.setCancelable(true)
                                        newDeviceDetectedDialogBinding = NewDeviceDialogBinding.inflate(layoutInflater)
                                        dialog.setContentView(newDeviceDetectedDialogBinding.root)
                                        // The same refresh action serves the dismiss listener and
                                        // the reset button.
                                        val dismissAction = DismissAndRefreshAction(this@LoginActivity, dialog)
                                        dialog.setOnDismissListener(DismissHandlerListener(dismissAction))
                                        newDeviceDetectedDialogBinding.reset.setOnClickListener(
                                            DismissHandlerClickListener(dismissAction)
                                        )
                                        newDeviceDetectedDialogBinding.button1.setOnClickListener(
                                            AccountDeclineClickListener(this@LoginActivity, mpcUserData, dialog)
                                        )
                                        dialog.create()
                                        val lp = WindowManager.LayoutParams()
                                        lp.copyFrom(dialog.window!!.attributes)
                                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        dialog.window!!.attributes = lp
                                        dialog.show()
                                    }
                                }

                                is LoginEvent.HashUserData -> {
                                    // The result is delivered to the ActivityResultHandler
                                    // registered for jsBridgeLauncher.
                                    Intent(this@LoginActivity, JsBridgeActivity::class.java).apply {
                                        action = "ACTION_HASH_SOCIALS"
                                    }.let { bridgeIntent ->
                                        jsBridgeLauncher.launch(bridgeIntent)
                                    }
                                }


                                is LoginEvent.SignNewWallet -> {
                                    // "SIGN" and "CONNECT" are the same strings
                                    // WalletResultHandler switches on.
                                    walletLauncher.launch(
                                        WalletActivity.WalletIntents.createIntent(
                                            this@LoginActivity,
                                            "SIGN",
                                            event.messageToSign,
                                            event.walletConnectionEntity
                                        )
                                    )
                                }

                                is LoginEvent.LoginFailedDisconnectWallet -> {
                                    // Only the wallet is passed here; unlike the sign request,
                                    // there is no message to sign.
                                    walletLauncher.launch(
                                        WalletActivity.WalletIntents.createIntent(
                                            this@LoginActivity,
                                            "CONNECT",
                                            wallet = event.wallet
                                        )
                                    )
                                }

                                LoginEvent.ResetMpc -> {
                                    // Clears the stored session and signs out of Google.
                                    logout(this@LoginActivity)
                                }

                                // This and the branches below show a toast only and change no
                                // state.
                                LoginEvent.AccountDisabled -> showToast(this@LoginActivity, R.string.acct_disabled)

                                LoginEvent.Failure -> showToast(this@LoginActivity, R.string.error_label)

                                LoginEvent.WalletConnectRejection -> showToast(
                                    this@LoginActivity, R.string.wallet_rejection
                                )

                                LoginEvent.WalletConnectSessionDeleted -> showToast(
                                    this@LoginActivity, R.string.wallet_session_deleted
                                )

                                LoginEvent.WalletConnectTimeout -> showToast(
                                    this@LoginActivity, R.string.wallet_timeout
                                )
                            }
                            // Drop the handled event from the state
                            viewModel.mutableState.update { state ->
                                state.copy(events = state.events.filter { it.uuid != event.uuid })
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The sensor manager is looked up again on every resume.
        val mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val detector = shakeDetector
        // A null accelerometer means no listener is registered, so this guard prevents a double
        // registration. On a device without an accelerometer the field stays null, and the lookup
        // is tried again on each resume.
        if (detector.accelerometer == null) {
            val defaultSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            detector.accelerometer = defaultSensor
            if (defaultSensor != null) {
                detector.sensorManager = mSensorManager
                // SENSOR_DELAY_GAME sets how often samples are delivered to the detector.
                mSensorManager.registerListener(detector, defaultSensor, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val detector = shakeDetector
        // The accelerometer is non-null only after onResume registered the listener, and
        // sensorManager was set at the same time.
        if (detector.accelerometer != null) {
            // Return all buffered samples to the pool before unregistering
            val queue = detector.queue
            // Each sample is moved from the front of the queue onto the head of the pool's free
            // list. Example: with queue A→B and pool P, A is moved first, then B, which leaves the
            // pool as B→A→P and the queue empty.
            while (true) {
                val oldest = queue.oldest ?: break
                queue.oldest = oldest.next
                val pool = queue.pool
                oldest.next = pool.head
                pool.head = oldest
            }
            // Clearing newest and both counters lets the next registration start from an empty
            // queue.
            queue.newest = null
            queue.sampleCount = 0
            queue.acceleratingCount = 0
            detector.sensorManager!!.unregisterListener(detector, detector.accelerometer)
            // Nulling both fields lets the next onResume register again.
            detector.sensorManager = null
            detector.accelerometer = null
        }
    }
}
