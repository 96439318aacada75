/*
 * Connects the wallet view model to the screen. WalletScreen collects its state, keeps a modal
 * bottom sheet state in step with the isSheetOpen flag, and works out whether a password prompt is
 * due. WalletBody receives these values plus view-model callbacks and draws the wallet view, an
 * optional password dialog and an optional sheet, without holding the view model itself.
 */
package app.wallet.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel

import com.zalnelia.zalnelia_android.wallet.WalletAction
import com.zalnelia.zalnelia_android.wallet.WalletState
import com.zalnelia.zalnelia_android.wallet.WalletViewModel

import kotlinx.coroutines.launch
import ui.password.PasswordDialog
import walletview.WalletView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletScreen(onCancelled: () -> Unit, viewModel: WalletViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()

    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on isSheetOpen, so the effect reruns only when the flag flips; show and hide run as
    // animations on the remembered scope.
    LaunchedEffect(state.isSheetOpen) {
        if (state.isSheetOpen) coroutineScope.launch { sheetState.show() } else coroutineScope.launch { sheetState.hide() }
    }

    // True only for a Sign or Entropy action that needs a password and has no result yet; for
    // example, a Sign whose result is set yields false, which removes the dialog.
    val needsPassword = (state.walletAction is WalletAction.Sign
            || state.walletAction is WalletAction.Entropy
            ) && state.passwordRequired && state.walletActionResult == null

    WalletBody(state, onCancelled, needsPassword, viewModel::setPassword, viewModel::submitPassword, sheetState, viewModel::closeSheet)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletBody(
    state: WalletState,
    onCancelled: () -> Unit,
    needsPassword: Boolean,
    setPassword: (String) -> Unit,
    submitPassword: () -> Unit,
    sheetState: SheetState,
    closeSheet: () -> Unit
) {
    WalletView()

    if (needsPassword) {
        PasswordDialog(
            password = state.password,
            onPasswordChanged = setPassword,
            passwordsMatchResult = state.passwordMatchResult,
            onSubmit = submitPassword,
            onCancel = onCancelled
        )
    }

    if (state.isSheetOpen) {
        WalletSheet(sheetState, closeSheet)
    }
}
