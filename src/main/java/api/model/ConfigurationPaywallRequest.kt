package api.model

import app.onboarding.Paywall
import i9.b_2

/**
 * Wraps one required Paywall with no default, so callers must supply it.
 */
data class ConfigurationPaywallRequest(
    @field:b_2("paywall")
    private var paywall: Paywall
) {

}
