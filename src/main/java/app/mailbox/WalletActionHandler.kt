/*
 * Handles a parsed wallet result. A SuccessResult opens the compose activity in BACKUP_WALLET mode
 * and passes its result as the wallet address. Any other result leaves the screen as it is and
 * adds a GenericFailure event to the view model's state.
 */
package app.mailbox

import android.content.Context
import app.wallet2.WalletActionResult
import com.zalnelia.zalnelia_android.composemail.ComposeEmailActivity
import app.composemail.MailComposeAction
import kotlinx.coroutines.flow.update

class WalletActionHandler(
    private val context: Context,
    private val viewModel: MailBoxViewModel

) : (WalletActionResult) -> Unit {
    override fun invoke(walletActionResult: WalletActionResult) {

        when (walletActionResult) {

            is WalletActionResult.SuccessResult -> {
                ComposeEmailActivity.Navigator.start(
                    context = context,
                    action = MailComposeAction.BACKUP_WALLET,
                    walletAddress = walletActionResult.result
                )
            }

            else -> {
                // update applies the copy atomically on the MutableStateFlow, and the new event is
                // appended after any events already queued.
                viewModel.stateFlow.update { state ->
                    state.copy(
                        events = state.events + InboxEvent.GenericFailure
                    )
                }
            }

        }

    }
}
