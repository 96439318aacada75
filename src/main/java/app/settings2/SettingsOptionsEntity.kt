package app.settings2

import java.time.LocalDateTime

/**
 * The lists have no defaults and must be present. Gender, birthDate and both filters may be null.
 * birthDate holds no time zone.
 */
data class SettingsOptionsEntity(
    @field:i9.b_2("languages")
    val languages: List<LanguageEntity>,
    @field:i9.b_2("countries")
    val countries: List<CountryEntity>,
    @field:i9.b_2("interests")
    val interests: List<InterestEntity>,
    @field:i9.b_2("rewardRates")
    val rewardRates: List<NumericSelectionEntity>,
    @field:i9.b_2("monthlyFrequency")
    val monthlyFrequency: List<NumericSelectionEntity>,
    @field:i9.b_2("gender")
    val gender: Gender?,
    @field:i9.b_2("birthDate")
    val birthDate: LocalDateTime?,
    @field:i9.b_2("web2Filter")
    val web2Filter: AgeRange?,
    @field:i9.b_2("web3Filter")
    val web3Filter: Mode?
)
