/*
 * Picks a web2 age range and a web3 mode on the privacy view model and saves them through its
 * repository. A new view model over a fresh repository must then load the same two values from the
 * server.
 */
package settings

import app.settings2.AgeRange
import app.settings2.Mode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import privacy.settings.PrivacySettingsViewModel
import settings.SettingsTestKit.Companion.awaitUntil

/** The web2/web3 e-mail filter (PUT and GET paywall/configuration-paywall). */
@RunWith(RobolectricTestRunner::class)
class EmailFilterTest {
    private val t = SettingsTestKit()

    @After
    fun close() = t.close()

    @Test
    fun filtersAreSavedAndReloaded() {
        t.signIn()
        val viewModel = PrivacySettingsViewModel(t.settingsRepository())
        // A filled language list means the first load has finished. The filters are chosen only
        // after that, on loaded state.
        awaitUntil { viewModel.uiState.value.languages.isNotEmpty() }

        viewModel.onWeb2FilterSelected(AgeRange.MEMBER)
        viewModel.onWeb3FilterSelected(Mode.EXCLUDE)
        // as the filter screen saves
        val state = viewModel.uiState.value
        runBlocking { viewModel.settingsRepo.saveWebFilters(state.web2Filter, state.web3Filter) }

        val reloaded = PrivacySettingsViewModel(t.settingsRepository())
        awaitUntil { reloaded.uiState.value.languages.isNotEmpty() }
        assertEquals(AgeRange.MEMBER, reloaded.uiState.value.web2Filter)
        assertEquals(Mode.EXCLUDE, reloaded.uiState.value.web3Filter)
    }
}
