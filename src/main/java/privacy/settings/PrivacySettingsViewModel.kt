/*
 * Keeps the privacy settings screen's state in a single StateFlow and changes it only through
 * update calls that copy the snapshot. On creation it launches a load from the repository that
 * fills every field except isLoading. Later UI choices flip selection flags or replace single
 * values, and save sends the current snapshot back. The load runs asynchronously, so loaded values
 * overwrite the fields of any choice made before it lands.
 */
package privacy.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crashreporting.AppDispatchers
import app.settings2.AgeRange
import app.settings2.CountryEntity
import app.settings2.Gender
import app.settings2.InterestEntity
import app.settings2.LanguageEntity
import app.settings2.Mode
import app.settings2.NumericSelectionEntity
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import settings.privacy.domain.SettingsRepository
import settings.privacy.domain.saveRewardOptions

class PrivacySettingsViewModel(val settingsRepo: SettingsRepository) : ViewModel() {

    /**
     * This mutable flow is private and uiState is its read-only view, so only this class changes
     * the state.
     */
    private val _state = MutableStateFlow (PrivacySettingsState())
    val uiState = _state.asStateFlow()

    fun setBirthDate(time: LocalDateTime?) {
        _state.update {
            it.copy(birthDate = time)
        }
    }

    fun setGender(gender: Gender) {
        _state.update {
            it.copy(gender = gender)
        }
    }

    /**
     * Flips only the interest with the same identifier, so several interests can be selected at
     * once; an unknown identifier changes nothing.
     */
    fun toggleInterest(interest: InterestEntity) {
        _state.update {
            it.copy(
                interests = it.interests.map { interestItem ->
                    if (interestItem.identifier == interest.identifier) {
                        interestItem.copy(isSelected = !interestItem.isSelected)
                    } else {
                        interestItem
                    }
                }
            )
        }
    }

    /**
     * Single choice: each language is marked selected only if its code matches, which clears the
     * previous pick.
     */
    fun toggleLanguage(language: LanguageEntity) {
        _state.update {
            it.copy(languages = it.languages.map { item ->
                item.copy(isSelected = item.languageCode == language.languageCode) })
        }
    }

    /**
     * Follows the same single-choice rule as the languages, matched by countryName.
     */
    fun toggleCountry(country: CountryEntity) {
        _state.update {
            it.copy(
                countries = it.countries.map { countryItem ->
                    countryItem.copy(isSelected = countryItem.countryName == country.countryName)
                }
            )
        }
    }

    /**
     * Rebuilds each entry from its value with a fresh flag; for example, picking value 4 among
     * entries 2, 4 and 8 selects only 4.
     */
    fun setMonthlyFrequency(monthlyFrequency: NumericSelectionEntity) {
        _state.update {
            it.copy(
                monthlyFrequency = it.monthlyFrequency.map { pair ->
                    //If I'm looking at THE element I received then I select it.
                    if (pair.value == monthlyFrequency.value) {
                        NumericSelectionEntity(pair.value,true)
                    } else {//I unselect every other element
                        NumericSelectionEntity(pair.value,false)
                    }
                }
            )
        }
    }

    /**
     * Rebuilds rewardRates in the same way as setMonthlyFrequency.
     */
    fun setRewardRate(rewardRate: NumericSelectionEntity) {
        _state.update {
            it.copy(
                rewardRates = it.rewardRates.map { pair ->
                    //If I'm looking at THE element I received then I select it.
                    if (pair.value == rewardRate.value) {
                        NumericSelectionEntity(pair.value,true)
                    } else {//I unselect every other element
                        NumericSelectionEntity(pair.value,false)
                    }
                }
            )
        }
    }

    /**
     * Replaces the stored choice outright; unlike the list fields, there is nothing to unselect.
     */
    fun setWeb2Filter(web2: AgeRange) {
        _state.update {
            it.copy(web2Filter = web2)
        }
    }

    fun setWeb3Filter(web3: Mode) {
        _state.update {
            it.copy(web3Filter = web3)
        }
    }

    /** The choices under the names the screens hand them on by. */
    fun onInterestSelected(interest: InterestEntity) = toggleInterest(interest)
    fun onLanguageSelected(language: LanguageEntity) = toggleLanguage(language)
    fun onLocationSelected(country: CountryEntity) = toggleCountry(country)
    fun onRewardRatesSelected(rewardRate: NumericSelectionEntity) = setRewardRate(rewardRate)
    fun onMonthlyFrequencySelected(frequency: NumericSelectionEntity) = setMonthlyFrequency(frequency)
    fun onGenderSelected(gender: Gender) = setGender(gender)
    /**
     * Takes a non-null date, so only setBirthDate itself can clear the birth date with null.
     */
    fun onBirthDateSelected(birthDate: LocalDateTime) = setBirthDate(birthDate)
    fun onWeb2FilterSelected(web2: AgeRange) = setWeb2Filter(web2)
    fun onWeb3FilterSelected(web3: Mode) = setWeb3Filter(web3)

    /**
     * Must be called from a coroutine; it saves the lists, gender and birth date, but neither
     * web2Filter nor web3Filter.
     */
    suspend fun save() {
        // Reads one snapshot, so every saved field comes from the same state even if updates
        // arrive during the call.
        val state = uiState.value

        settingsRepo.saveRewardOptions(
            state.countries,
            state.languages,
            state.interests,
            state.rewardRates,
            state.monthlyFrequency,
            state.gender,
            state.birthDate
        )
    }

    init {
        // Load the stored settings into the state
        viewModelScope.launch(AppDispatchers.context) {
            val options = settingsRepo.loadOptions()

            // update applies the copy against the latest state and leaves isLoading unchanged.
            _state.update {
                it.copy(
                    languages = options.languages,
                    countries = options.countries,
                    interests = options.interests,
                    rewardRates = options.rewardRates,
                    monthlyFrequency = options.monthlyFrequency,
                    gender = options.gender,
                    birthDate = options.birthDate,
                    web2Filter = options.web2Filter,
                    web3Filter = options.web3Filter
                )
            }
        }
    }
}
