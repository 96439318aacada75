package app.pushsettings

import androidx.lifecycle.ViewModel
import app.pushsettings.data.PushSettingsRepository

/** The push settings page's view model, as the view model factory builds it; no screen asks for it. */
class PushSettingsViewModel(val repository: PushSettingsRepository) : ViewModel()
