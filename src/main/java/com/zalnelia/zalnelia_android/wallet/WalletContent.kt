/*
 * Compose wrapper that shows the wallet screen, passing in the activity's close action and view
 * model.
 */
package com.zalnelia.zalnelia_android.wallet

import androidx.compose.runtime.Composable
import app.wallet.sheet.WalletScreen

class WalletContent(private val activity: WalletActivity) {

    @Composable
    fun Content() {
        WalletScreen(onCancelled = activity.closeAction, viewModel = activity.viewModel)
    }
}
