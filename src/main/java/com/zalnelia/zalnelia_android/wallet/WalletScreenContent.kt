package com.zalnelia.zalnelia_android.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.wallet.sheet.WalletScreen

/**
 * WalletActivity's screen with the activity's own view model (as [WalletContent] shows it);
 * [closeAction] runs when the user cancels.
 */
@Composable
fun WalletScreenContent(closeAction: () -> Unit) {
    val activity = LocalContext.current as WalletActivity
    WalletScreen(onCancelled = closeAction, viewModel = activity.viewModel)
}
