package app.onboarding

import serialization.JsonKey

/**
 * Both fields are private and have no getters; JSON keys match their names.
 */
data class Paywall(
    @JsonKey("configurationPaywall")
    private var configurationPaywall: String,
    @JsonKey("typeWeb")
    private var typeWeb: String
)
