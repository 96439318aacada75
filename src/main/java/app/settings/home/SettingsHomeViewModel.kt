package app.settings.home

import androidx.lifecycle.ViewModel
import app.account3.AccountRepository

/** The settings home's view model, as the view model factory builds it; no screen asks for it. */
class SettingsHomeViewModel(val accountRepository: AccountRepository) : ViewModel()
