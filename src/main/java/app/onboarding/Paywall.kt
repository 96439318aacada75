/*
 * Gson-mapped paywall settings; both fields are private and have no accessors.
 */
package app.onboarding

import com.google.gson.annotations.SerializedName


data class Paywall(
    @SerializedName("configurationPaywall")
    private var configurationPaywall: String,
    @SerializedName("typeWeb")
    private var typeWeb: String
)
