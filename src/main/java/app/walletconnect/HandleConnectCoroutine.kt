/*
 * Suspends until the wallet socket reports disconnected, then marks the request as sent and tracks
 * both the connect initiation and a successful connect action.
 */
package app.walletconnect

import app.analytics.AnalyticsEvent
import app.wallet2.WalletActionResult
import com.zalnelia.zalnelia_android.wallet.WalletViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import wallet.data.WalletAction
import logging.Logger

internal suspend fun HandleConnectCoroutine(viewModel: WalletViewModel) {
    // first() on the filtered flow suspends until a false value appears, so the logged value is
    // always false.
    val isSocketConnected = viewModel.walletSocket.connectionState.filter {
        !it
    }.first()
    Logger.v("isSocketConnected: $isSocketConnected")
    // closeSheet reads this flag to resume rather than cancel an inactive action.
    viewModel.mutableState.update { state ->
        state.copy(
            hasSentRequest = true,
        )
    }
    viewModel.analytics.apply {
        track(AnalyticsEvent.WalletConnectInitiate)
        track(
            AnalyticsEvent.WcConnectAction(
                action = WalletAction.Connect,
                null,
                result = WalletActionResult.SuccessResult(null),
            )
        )
    }
}
