package app.accountsetup

import androidx.lifecycle.ViewModel
import app.account3.AccountRepository

/** The account set-up step's view model, as the view model factory builds it; no screen asks for it. */
class AccountSetupViewModel(val accountRepository: AccountRepository) : ViewModel()
