/*
 * Bundles the option lists and current profile values that Gson reads from one JSON object, keyed
 * by the SerializedName strings.
 */
package app.settings2

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only gender, birthDate, web2Filter and web3Filter are nullable; the five lists are declared
 * non-null.
 */
data class SettingsOptionsEntity(
    @field:SerializedName("languages")
    val languages: List<LanguageEntity>,
    @field:SerializedName("countries")
    val countries: List<CountryEntity>,
    @field:SerializedName("interests")
    val interests: List<InterestEntity>,
    @field:SerializedName("rewardRates")
    val rewardRates: List<NumericSelectionEntity>,
    @field:SerializedName("monthlyFrequency")
    val monthlyFrequency: List<NumericSelectionEntity>,
    @field:SerializedName("gender")
    val gender: Gender?,
    @field:SerializedName("birthDate")
    val birthDate: LocalDateTime?,
    @field:SerializedName("web2Filter")
    val web2Filter: AgeRange?,
    @field:SerializedName("web3Filter")
    val web3Filter: Mode?
)
