/*
 * Runs a two-step account-deletion prompt inside a dialog. Confirming the first warning switches
 * to a second step whose confirm button opens the wallet activity to sign a fixed message. Only a
 * parsed SuccessResult triggers deleteAccount. The step flag is remembered inside the dialog
 * content, so it survives recompositions but starts at false whenever that content is newly
 * composed.
 */
package app.ui.wallet

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.wallet2.WalletActionResult
import app.ui.components.ZalneLiaDialog
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import app.mail2.Logger2

@Composable
fun DeleteAccountDialog(onDismiss: () -> Unit, deleteAccount: () -> Unit) {
    val context = LocalContext.current
    // The launcher is registered during composition, before any launch, and its callback runs when
    // the wallet activity returns.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        WalletActivity.RESULT_PARSER(result) { walletResult ->
            if (walletResult is WalletActionResult.SuccessResult) {
                Logger2.i("Deletion confirmed: \n" + walletResult.result)
                deleteAccount()
            } else {
                // Any other result is only logged, and deleteAccount is not called.
                Logger2.i("Ignored wallet action result: " + walletResult)
            }
        }
    }

    ZalneLiaDialog(onDismiss = onDismiss) {
        val showConfirmation = remember { mutableStateOf(false) }
        var title: String
        var description: String
        var onConfirm: () -> Unit
        var buttonText: Int

        // Both steps share the title resource; only the description, confirm action and button
        // label differ.
        if (showConfirmation.value) {
            title = stringResource(2131951803)
            description = stringResource(2131951835)
            onConfirm = {
                launcher.launch(
                    WalletActivity.WalletIntents.createIntent(
                        context,
                        "SIGN",
                        "By signing this message, you agree and confirm the deletion of your account, which will become definitive in 30 days\n\nNONCE: 1"
                    )
                )
            }
            buttonText = 2131952273
        } else {
            title = stringResource(2131951803)
            description = stringResource(2131951831)
            onConfirm = { showConfirmation.value = true }
            buttonText = 2131952368
        }

        // The fixed-label button calls onDismiss in both steps, and the other button runs the
        // current step's onConfirm.
        ConfirmationDialog(
            title, description, 2131951725, buttonText, onDismiss, onConfirm)
    }
}
