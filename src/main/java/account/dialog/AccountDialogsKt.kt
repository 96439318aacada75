/*
 * Shows a logout confirmation dialog and connects its confirm button to the actual logout.
 * showLogoutDialog only draws the UI and reports clicks through its two callbacks.
 * showAccountDialog supplies those callbacks using a Hilt view model. On confirm, the branch
 * depends on the current wallet type. An AppWalletEntity logs out through the repository and the
 * dialog closes right away. Any other wallet first launches WalletActivity with "DISCONNECT". The
 * logout then runs only if WalletActivity.RESULT_PARSER calls back with the activity result.
 */
package account.dialog

import Q.*

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.buttons.CompactButton
import app.ui.buttons.PrimaryButton
import app.ui.components.ZalneLiaDialog
import app.wallet2.AppWalletEntity as ZalneLiaWalletEntity
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.wallet.WalletActivity

@Composable
fun showLogoutDialog(
    onDismiss: () -> Unit,
    onLogoutConfirmed: () -> Unit
) {
    ZalneLiaDialog(
        onDismiss = onDismiss,
        content = {
            Text(
                text = stringResource(R.string.logout),
                color = MaterialTheme.colorScheme.o,
                fontSize = 19.sp,
                style = MaterialTheme.typography.k.copy(lineHeight = 22.sp)
            )
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth()) {
                // Cancel and confirm both use weight(1f), so they split the row width left after
                // the 8 dp spacer equally.
                PrimaryButton(
                    text = R.string.cancel,
                    modifier = Modifier.weight(1f),
                    onClick = onDismiss
                )
                Spacer(Modifier.width(8.dp))
                CompactButton(
                    text = R.string.logout_confirm,
                    modifier = Modifier.weight(1f),
                    onClick = onLogoutConfirmed
                )
            }
        }
    )
}

@Composable
fun showAccountDialog(
    onDismiss: () -> Unit,
    vm: LogoutDialogViewModel = hiltViewModel()
) {
    // Because uiState is read through the State delegate, the confirm handler checks the wallet
    // value current at click time, not at first composition.
    val uiState by vm.uiState.collectAsState()
    // The direct path and the activity-result path both use this, so logging out always dismisses
    // the dialog too.
    val logoutAction = {
        vm.accountRepo.logout()
        onDismiss()
    }
    // The launcher has to be registered during composition, which is why it is created here and
    // not inside the click handler.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        WalletActivity.RESULT_PARSER(result) { logoutAction() }
    }
    val context = LocalContext.current
    showLogoutDialog(
        onDismiss = onDismiss,
        onLogoutConfirmed = {
            // Embedded wallets log out directly; others disconnect through the wallet screen first
            if (uiState.wallet is ZalneLiaWalletEntity) {
                logoutAction()
            } else {
                val intent = WalletActivity.createIntent(context, "DISCONNECT")
                launcher.launch(intent)
            }
        }
    )
}
