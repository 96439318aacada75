/*
 * Sets every reward preference on the privacy view model, saves, and reloads a new view model to
 * check that each choice comes back from the server. A second test checks which rates and
 * frequencies are offered, and that none is preselected. loaded() waits for the language list,
 * which marks the end of the first load.
 */
package settings

import app.settings2.Gender
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import privacy.settings.PrivacySettingsViewModel
import settings.SettingsTestKit.Companion.awaitUntil

/** The reward preferences (POST save-reward-data, read back through GET users/onboarding). */
@RunWith(RobolectricTestRunner::class)
class RewardPreferencesTest {
    private val t = SettingsTestKit()

    @After
    fun close() = t.close()

    private fun loaded(): PrivacySettingsViewModel {
        val viewModel = PrivacySettingsViewModel(t.settingsRepository())
        awaitUntil { viewModel.uiState.value.languages.isNotEmpty() }
        return viewModel
    }

    @Test
    fun rewardChoicesAreSavedAndReadBack() {
        t.signIn()
        val viewModel = loaded()
        val state = viewModel.uiState.value
        val language = state.languages[1]
        val country = state.countries[2]
        val interests = state.interests.take(2)
        viewModel.onLanguageSelected(state.languages[0])
        // Selecting language 0 and then language 1 leaves only language 1 selected after the
        // reload, so a new language replaces the old one. Interests, selected below, add up
        // instead.
        viewModel.onLanguageSelected(language)
        viewModel.onLocationSelected(country)
        interests.forEach(viewModel::onInterestSelected)
        // first throws if no option has that value, so 25 and 10 must be among the offered values,
        // as the second test confirms.
        viewModel.onRewardRatesSelected(state.rewardRates.first { it.value == 25 })
        viewModel.onMonthlyFrequencySelected(state.monthlyFrequency.first { it.value == 10 })
        viewModel.onGenderSelected(Gender.FEMALE)
        viewModel.onBirthDateSelected(LocalDateTime.of(1990, 4, 12, 0, 0))
        runBlocking { viewModel.save() }

        val reloaded = loaded().uiState.value
        assertEquals(listOf(language.languageCode), reloaded.languages.filter { it.isSelected }.map { it.languageCode })
        assertEquals(listOf(country.countryCode), reloaded.countries.filter { it.isSelected }.map { it.countryCode })
        // Compared as sets, so the order in which interests come back does not matter.
        assertEquals(interests.map { it.identifier }.toSet(), reloaded.interests.filter { it.isSelected }.map { it.identifier }.toSet())
        assertEquals(listOf(25), reloaded.rewardRates.filter { it.selected }.map { it.value })
        assertEquals(listOf(10), reloaded.monthlyFrequency.filter { it.selected }.map { it.value })
        assertEquals(Gender.FEMALE, reloaded.gender)
        assertEquals(LocalDateTime.of(1990, 4, 12, 0, 0), reloaded.birthDate)
    }

    @Test
    fun ratesRunFromZeroToAHundredAndFrequenciesGoInStepsOfFive() {
        t.signIn()
        val state = loaded().uiState.value
        // 101 rates, from 0 to 100 in steps of one.
        assertEquals((0..100).toList(), state.rewardRates.map { it.value })
        // Seven frequencies, from 0 to 30 in steps of five.
        assertEquals(listOf(0, 5, 10, 15, 20, 25, 30), state.monthlyFrequency.map { it.value })
        // nothing is chosen before the user saves
        assertEquals(0, state.rewardRates.count { it.selected } + state.monthlyFrequency.count { it.selected })
    }
}
