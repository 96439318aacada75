/*
 * Builds the settings options by reading a bundled JSON file of languages, countries and
 * interests, while fetching the paywall configuration and onboarding answers from the privacy API,
 * all started concurrently in the caller's scope. After all three are awaited, each option list
 * becomes entities that are marked selected where they match the saved answer and sorted by
 * English collation. Numeric choices, gender, birthday and both filters are derived from the same
 * answers.
 */
package settings.privacy.domain

import app.R
import app.onboarding.CountryDataModel
import app.onboarding.InterestDataModel
import app.onboarding.LanguageDataModel
import app.onboarding.SettingsOptionsDataModel
import app.parsers.CountryJsonParser
import app.parsers.InterestJsonParser
import app.parsers.LanguageJsonParser
import app.settings2.AgeRange
import app.settings2.CountryEntity
import app.settings2.Gender
import app.settings2.InterestEntity
import app.settings2.LanguageEntity
import app.settings2.Mode
import app.settings2.NumericSelectionEntity
import app.settings2.SettingsOptionsEntity
import app.util.RawResourceJsonReader
import app.util3.DateFormatters
import java.text.Collator
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SettingsOptionsLoader(private val repository: SettingsRepository) {
    suspend fun load(scope: CoroutineScope): SettingsOptionsEntity {
        // Reward rates span 0 through 100 inclusive, giving 101 entries that all start unselected.
        val rewardRateValues = (0..100).map { NumericSelectionEntity(it, false) }
        // Keeps only the multiples of 5 between 0 and 30: 0, 5, 10, 15, 20, 25 and 30.
        val monthlyFrequencyValues = (0..30).filter { it % 5 == 0 }.map { NumericSelectionEntity(it, false) }
        // Launched with async so reading the file overlaps the two network calls below, and any
        // exception it throws surfaces at its await.
        val optionsDeferred = scope.async {
            val stream = repository.preferences.contextHolder.context.resources
                .openRawResource(R.raw.whitelisted_preferences_options)
            val bufferedReader = stream.bufferedReader()
            // use closes the JSON reader even when parsing throws.
            repository.preferences.gson.newJsonReader(bufferedReader).use { jsonReader ->
            var languages: List<LanguageDataModel> = emptyList()
            var countries: List<CountryDataModel> = emptyList()
            // A key missing from the file leaves its list empty.
            var interests: List<InterestDataModel> = emptyList()
            // The bundled options file is read field by field; any other key is rejected
            jsonReader.beginObject()
            do {
                when (jsonReader.nextName()) {
                    "languages" -> languages = RawResourceJsonReader.readList(jsonReader, LanguageJsonParser)
                    "countries" -> countries = RawResourceJsonReader.readList(jsonReader, CountryJsonParser)
                    "interests" -> interests = RawResourceJsonReader.readList(jsonReader, InterestJsonParser)
                    else -> error("Unknown field")
                }
            } while (jsonReader.hasNext())
            jsonReader.endObject()
            SettingsOptionsDataModel(languages, countries, interests)
            }
        }
        val paywallDeferred = scope.async {
            repository.privacyApi.getPaywallConfiguration()
        }
        val settingsDeferred = scope.async {
            repository.privacyApi.getOnboarding()
        }
        // All three jobs already run together, so the await order only affects which failure is
        // seen first.
        val options = optionsDeferred.await()
        val paywall = paywallDeferred.await()
        val settings = settingsDeferred.await()
        // Names are compared with English locale rules rather than by raw character codes.
        val collator = Collator.getInstance(Locale.ENGLISH)
        val languages =
            options.getLanguages().map { LanguageEntity(it.getLanguageCode(), it.getLanguageName(), false) }
                .map { it.copy(isSelected = it.languageCode == settings.language) }
                .sortedWith { o1, o2 -> collator.compare(o1.languageName, o2.languageName) }
        val countries = options.getCountries().map { CountryEntity(it.getCountryCode(), it.getCountryName(), false) }
            .map { it.copy(isSelected = it.countryCode == settings.location) }
            .sortedWith { o1, o2 -> collator.compare(o1.countryName, o2.countryName) }
        val interests = options.getInterests().map { InterestEntity(it.getIdentifier(), it.getDisplayName(), false) }
            .map { it.copy(isSelected = settings.interests?.contains(it.identifier) ?: false) }
            .sortedWith { o1, o2 -> collator.compare(o1.displayName, o2.displayName) }
        // Matching compares the number's decimal text, so a saved "25" selects 25, while "025" or
        // null selects nothing.
        val rewardRates = rewardRateValues.map { NumericSelectionEntity(it.value, it.value.toString() == settings.rewards) }
        val monthlyFrequency = monthlyFrequencyValues.map { NumericSelectionEntity(it.value, it.value.toString() == settings.frequency) }
        // Only the exact lowercase strings map to a gender, and null or any other value gives no
        // gender.
        val gender = when (settings.gender) {
            "male" -> Gender.MALE
            "female" -> Gender.FEMALE
            else -> null
        }
        // A birthday that does not fit the formatter throws from parse.
        val birthday = settings.birthday?.let { LocalDateTime.parse(it, DateFormatters.dateTimeFormatter) }
        // valueOf throws unless the string is an exact enum constant name, while a null filter
        // stays null.
        val audience = paywall.web2Filter?.let { AgeRange.valueOf(it) }
        val nsfw = paywall.web3Filter?.let { Mode.valueOf(it) }
        return SettingsOptionsEntity(
            languages = languages,
            countries = countries,
            interests = interests,
            rewardRates = rewardRates,
            monthlyFrequency = monthlyFrequency,
            gender = gender,
            birthDate = birthday,
            web2Filter = audience,
            web3Filter = nsfw
        )
    }
}
