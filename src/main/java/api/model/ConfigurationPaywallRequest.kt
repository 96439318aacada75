/*
 * Wraps a Paywall object under the JSON key paywall for a request body.
 */
package api.model

import com.google.gson.annotations.SerializedName
import app.onboarding.Paywall

data class ConfigurationPaywallRequest(
    @field:SerializedName("paywall")
    private var paywall: Paywall
) {

}
