package app.pushsettings.data

import settings.privacy.domain.SettingsRepository

/** The push settings' store: the account settings it reads and writes through. */
class PushSettingsRepository(val settingsRepository: SettingsRepository)
