/*
 * Keeps the wallet shown by the logout dialog current, looking it up again each time the account
 * repository's distinct flow emits, for as long as the view model's scope lives.
 */
package account.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import wallet.data.WalletRepository

class LogoutDialogViewModel(val accountRepo:AccountRepository ,val walletRepo: WalletRepository): ViewModel() {

    val state = MutableStateFlow(LogoutUiState(null))

    val uiState: StateFlow<LogoutUiState> = state.asStateFlow()

    init{
       accountRepo.distinctFlow
           .onEach {
               // A thrown exception from getConnectedWallet becomes a null wallet, so a failed
               // lookup clears the shown wallet instead of ending the collection.
               state.update { it.copy(wallet = runCatching { walletRepo.getConnectedWallet() }.getOrNull()) }
           }.launchIn(viewModelScope)
    }
}
