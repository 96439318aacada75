package settings

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsTestKit.Companion.awaitUntil

/** The hub's mail switches reach the server (POST users/{userId}/settings). */
@RunWith(RobolectricTestRunner::class)
class SettingsSwitchesTest {
    private val t = SettingsTestKit()

    @After
    fun close() = t.close()

    @Test
    fun aSwitchChangeReachesTheServerAndSurvivesARefresh() {
        t.signIn()
        val viewModel = t.settingsViewModel()
        // the repository loads the account's settings once signed in (the server starts them on)
        awaitUntil { viewModel.uiState.value.isEmailEncryptionEnabled == true }

        // the ids the settings screen matches its switch titles on: e-mail notifications, viral link
        viewModel.saveSwitchSetting(2131951854, false)
        viewModel.saveSwitchSetting(2131952331, false)
        awaitUntil { viewModel.uiState.value.run { areEmailNotificationsEnabled == false && isViralLinkEnabled == false && !isLoading } }
        assertTrue(viewModel.uiState.value.events.isEmpty())
        assertEquals(true, viewModel.uiState.value.isEmailEncryptionEnabled)

        // a new repository reads the switches back from the server
        val state = runBlocking { t.settingsRepository().state.first { it.inform != null } }
        assertEquals(false, state.areEmailNotificationsEnabled())
        assertEquals(false, state.isViralLinkEnabled())
        assertEquals(true, state.isEmailEncryptionEnabled())
    }
}
