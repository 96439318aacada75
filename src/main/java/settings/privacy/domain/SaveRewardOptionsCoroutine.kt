/*
 * Builds a reward data request from the selection lists and saves it through the privacy API. It
 * keeps the first selected country, language, amount and frequency, and every selected interest.
 */
package settings.privacy.domain

import api.model.AliasResponse as ApiResponse
import api.model.RewardDataRequest
import app.settings2.CountryEntity
import app.settings2.Gender
import app.settings2.InterestEntity
import app.settings2.LanguageEntity
import app.settings2.NumericSelectionEntity
import app.util3.DateFormats
import java.time.LocalDateTime

internal suspend fun SettingsRepository.saveRewardOptions(
    countries: List<CountryEntity>,
    languages: List<LanguageEntity>,
    interests: List<InterestEntity>,
    amounts: List<NumericSelectionEntity>,
    frequencies: List<NumericSelectionEntity>,
    gender: Gender?,
    date: LocalDateTime?,
): ApiResponse {
    val country = countries.firstOrNull { it.isSelected }?.countryCode
    val language = languages.firstOrNull { it.isSelected }?.languageCode
    val interests = interests.filter { it.isSelected }.map {
        it.identifier
    }
    // Amount and frequency are sent as text. When no entry is selected they stay null.
    val amount = amounts.firstOrNull { it.selected }?.value?.toString()
    val frequency = frequencies.firstOrNull { it.selected }?.value?.toString()
    // Gender maps to lowercase words. This when has no else branch, so any new Gender value won't
    // compile until it is mapped here.
    val gender = gender?.let {
        when (it) {
            Gender.MALE -> "male"
            Gender.FEMALE -> "female"
        }
    }
    // A null date leaves birthdate null. Otherwise the date is formatted with the shared birth
    // date pattern.
    val birthDate = date?.format(DateFormats.birthDate)
    return privacyApi.saveRewardData(
        RewardDataRequest(
            language = language,
            location = country,
            interests = interests,
            rewards = amount,
            frequency = frequency,
            birthdate = birthDate,
            gender = gender
        ),
    )
}
