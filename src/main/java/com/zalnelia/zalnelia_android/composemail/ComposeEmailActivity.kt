/*
 * Opens the mail composer. Navigator packs a compose mode, optional entropy and optional mailbox
 * and email ids into intent extras. onCreate unpacks them, starts the view model's load on its IO
 * dispatcher, forwards account settings changes to the view model and shows the compose screen.
 * The screen closes the activity through FinishFunction, or through CompleteFunction, which first
 * sets RESULT_OK so the caller sees success.
 */
package com.zalnelia.zalnelia_android.composemail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mail.MailBox
import mailcompose.ComposeEmailRoute
import app.composemail.ComposeEmailViewModel
import mailcompose.InjectingComposeActivity
import app.composemail.MailComposeAction
import theme.ThemedContent

class ComposeEmailActivity : InjectingComposeActivity() {

    val viewModel: ComposeEmailViewModel by viewModels()

    object Navigator {

        @JvmStatic
        fun start(
            context: Context,
            composeMode: MailComposeAction,
            entropy: String? = null,
        ) {
            // Starts a composer with no mailbox, so no mailbox or email id extras are written.
            context.startActivity(
                createIntent(
                    context = context,
                    composeMode = composeMode,
                    mailBox = null,
                    entropy = entropy
                )
            )
        }

        /** The wallet's form: [walletAddress] is the wallet's result, the entropy a backup mail carries. */
        @JvmStatic
        fun start(context: Context, action: MailComposeAction, walletAddress: CharSequence?) =
            start(context, action, walletAddress?.toString())

        @JvmStatic
        fun createIntent(
            context: Context,
            composeMode: MailComposeAction,
            mailBox: MailBox?,
            entropy: String?
        ): Intent {
            // The mode travels as its enum name and is parsed back with valueOf in onCreate.
            // Entropy and the mailbox pair are put only when non-null, so a missing extra reads
            // back as null or as the -1 default.
            return Intent(
                context,
                ComposeEmailActivity::class.java
            ).apply {
                putExtra("DATA_COMPOSE_MODE", composeMode.name)
                entropy?.let { putExtra("DATA_ENTROPY", it) }
                mailBox?.let {
                    putExtra("DATA_MAILBOX_ID", it.mailbox)
                    putExtra("DATA_EMAIL_ID", it.id)
                }
            }
        }
    }

    companion object {
        /** Opens the composer in [composeMode], as Navigator.start does. */
        @JvmStatic
        fun start(context: Context, composeMode: MailComposeAction) = Navigator.start(context, composeMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeModeStr = intent.getStringExtra("DATA_COMPOSE_MODE")
        // A missing mode falls back to "NEW"; a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        val mode = MailComposeAction.valueOf(composeModeStr ?: "NEW")
        val mailBoxId = intent.getStringExtra("DATA_MAILBOX_ID")
        val emailIdExtra = intent.getIntExtra("DATA_EMAIL_ID", -1)
        val entropy = intent.getStringExtra("DATA_ENTROPY")
        val shareUri = intent.data
        // -1 marks an absent email id: an intent without DATA_EMAIL_ID yields null, and so does a
        // stored id of -1.
        val emailId = if (emailIdExtra == -1) null else emailIdExtra

        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.load(mode, mailBoxId, emailId, shareUri, entropy)
        }

        // Collected in lifecycleScope, so forwarding stops when the activity is destroyed.
        viewModel.accountSettingsRepo.settings
            .onEach { viewModel.onSettingsChanged(it) }
            .launchIn(lifecycleScope)

        setContent {
            ThemedContent {
                ComposeEmailRoute(
                    closeActivityFn = FinishFunction(this@ComposeEmailActivity),
                    completeActivityFn = CompleteFunction(this@ComposeEmailActivity),
                    viewModel = viewModel
                )
            }
        }
    }
}
