package settings

import android.Manifest
import app.core.NotificationPreferences
import app.pgp.keys.KeyRepository
import app.settings.main.PushPermissionsDialogViewModel
import app.state.AppStateRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsTestKit.Companion.awaitUntil
import store.PreferenceStore

/** The push rationale and the hub's push switch: the choice is stored and the device's token reaches the server, or leaves it. */
@RunWith(RobolectricTestRunner::class)
class PushPermissionTest {
    private val t = SettingsTestKit()

    @After
    fun close() = t.close()

    @Test
    fun aGrantedPermissionSubscribesTheDeviceAndTheSwitchUnsubscribesIt() {
        t.signIn()
        shadowOf(t.kit.context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val prefs = t.kit.appPreferences
        val appState = AppStateRepository(t.accounts, prefs, KeyRepository(t.kit.securePrefs, t.mailbox, t.kit.gson, t.kit.dispatcher), t.kit.dispatcher)
        val viewModel = PushPermissionsDialogViewModel(appState, PreferenceStore(t.accounts, prefs, Dispatchers.IO), t.kit.events, prefs)
        // showing the rationale counts as having asked
        assertTrue(prefs.sharedPreferences.getBoolean("HAS_REQUESTED_PUSH_PERMISSION", false))

        val settings = t.settingsViewModel()
        assertEquals(false, settings.uiState.value.arePushNotificationsEnabled)

        runBlocking { viewModel.pushNotificationPermissionGranted() }
        // the hub hears of the grant (AppEvent.PushNotificationsPermissionGranted)
        awaitUntil { settings.uiState.value.arePushNotificationsEnabled == true }
        assertTrue(NotificationPreferences(t.kit.context, prefs).isPushEnabled)
        awaitUntil { t.server.subscriptions(t.address).isNotEmpty() }
        assertEquals(listOf(FirebaseMessaging.currentToken), t.server.subscriptions(t.address))
        // the account keeps the token once the server has it; the switch removes that one
        awaitUntil { t.accounts.getCurrentAccount()?.devicePushToken == FirebaseMessaging.currentToken }
        // the account's change refreshes the token once more in the background: let that land first
        Thread.sleep(1000)

        // the hub's switch turns push off again: the token leaves the server
        runBlocking { settings.updatePushNotifications(false) }
        assertEquals(false, settings.uiState.value.arePushNotificationsEnabled)
        assertFalse(NotificationPreferences(t.kit.context, prefs).isPushEnabled)
        assertTrue(t.server.subscriptions(t.address).isEmpty())
    }
}
