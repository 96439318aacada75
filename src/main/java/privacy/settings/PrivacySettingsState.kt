/*
 * Holds one immutable snapshot of the privacy settings: option lists that carry selection flags,
 * single chosen values and a loading flag.
 */
package privacy.settings

import app.settings2.AgeRange
import app.settings2.CountryEntity
import app.settings2.Gender
import app.settings2.InterestEntity
import app.settings2.LanguageEntity
import app.settings2.Mode
import app.settings2.NumericSelectionEntity
import java.time.LocalDateTime

/**
 * The defaults are empty lists and null choices, which is what screens see until the stored
 * options load.
 */
data class PrivacySettingsState (
    val isLoading:Boolean = false,
    val languages: List<LanguageEntity> = listOf(),
    val countries: List<CountryEntity> = listOf(),
    val interests: List<InterestEntity> = listOf(),
    val rewardRates: List<NumericSelectionEntity> = listOf(),
    val monthlyFrequency: List<NumericSelectionEntity> = listOf(),
    val gender: Gender? = null,
    val birthDate: LocalDateTime? = null,
    val web2Filter: AgeRange? = null,
    val web3Filter: Mode? = null
)
