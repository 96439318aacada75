/*
 * Records that the push permission was offered when the view model is created. On a grant, it runs
 * the permission sync on the io dispatcher and then emits a granted event.
 */
package app.settings.main

import androidx.lifecycle.ViewModel
import app.coroutines.DispatcherProvider
import app.state.AppEventManager
import app.state.AppStateRepository
import app.state2.AppEvent
import kotlinx.coroutines.withContext
import store.AppPreferences
import store.setFlag

class PushPermissionsDialogViewModel(
  val appStateRepository: AppStateRepository,
  val dispatchers: DispatcherProvider,
  private val eventManager: AppEventManager,
  appPreferences: AppPreferences
) : ViewModel() {
  init {
    // Establish that we've offered the user the ability to turn on push notifications
    appPreferences.preferences.setFlag("HAS_REQUESTED_PUSH_PERMISSION")
  }

  suspend fun pushNotificationPermissionGranted() {
    // withContext suspends until the sync call returns, so the event is emitted only after the
    // sync finishes.
    withContext(dispatchers.io) { PushPermissionSync(true, dispatchers) }
    eventManager.emitEvent(AppEvent.PushNotificationsPermissionGranted)
  }
}
