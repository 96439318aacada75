/*
 * Closes the wallet sheet and settles the pending action: a running action job is awaited, an
 * inactive one resumes if a request was sent, otherwise a cancel result is recorded.
 */
package app.walletconnect

import app.wallet2.WalletActionResult
import com.zalnelia.zalnelia_android.wallet.WalletViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun closeSheet(viewModel: WalletViewModel) {
    val closedState = viewModel.mutableState.updateAndGet { it.copy(isSheetOpen = false) }
    // With no action job, only the sheet flag changes.
    viewModel.actionJob?.let { job ->
        if (job.isActive) {
            job.join()
            // Cancel only if the job ended without writing its own result.
            if (viewModel.mutableState.value.walletActionResult == null) {
                viewModel.mutableState.update { state -> state.copy(walletActionResult = WalletActionResult.CancelResult) }
            }
        } else {
            if (closedState.hasSentRequest) {
                viewModel.onResumeAction(viewModel.mutableState.value.walletAction)
            } else {
                viewModel.mutableState.update { state -> state.copy(walletActionResult = WalletActionResult.CancelResult) }
            }
        }
    }
}
