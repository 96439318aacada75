/*
 * Immutable settings screen state that defaults to loading, with nullable toggles and theme
 * starting as null, no groups, no permission dialog and no pending events.
 */
package settings

import store.Mode as ThemePreference
import app.settings.SettingsGroupData
import settings.SettingsViewModel.Event

data class SettingsUiState(
  val isLoading: Boolean = true,
  val arePushNotificationsEnabled: Boolean? = null,
  val areEmailNotificationsEnabled: Boolean? = null,
  val isEmailEncryptionEnabled: Boolean? = null,
  val isViralLinkEnabled: Boolean? = null,
  val themePreference: ThemePreference? = null,
  val settingsGroups: List<SettingsGroupData> = emptyList(),
  val isRequestingPushPermissionsDialog: Boolean = false,
  val events: List<Event> = emptyList()
)
