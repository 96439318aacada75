/*
 * Sends up to two paywall configuration updates: the age range tagged WEB2 and the mode tagged
 * WEB3, each as its toString text. A null argument skips its request.
 */
package settings.privacy.domain

import api.model.AliasResponse
import api.model.ConfigurationPaywallRequest
import app.onboarding.Paywall
import app.settings2.AgeRange
import app.settings2.Mode

internal suspend fun SettingsRepository.savePrivacyConfiguration(
    data: AgeRange?,
    domain: Mode?
): AliasResponse? {
    data?.let {
        privacyApi.updatePaywallConfiguration(
            ConfigurationPaywallRequest(
                Paywall(
                    configurationPaywall = data.toString(),
                    typeWeb = "WEB2"
                )
            )
        )
    }
    // Only the WEB3 response is returned. The result is null when domain is null, even if the WEB2
    // request was sent.
    return domain?.let {
        val response = privacyApi.updatePaywallConfiguration(
            ConfigurationPaywallRequest(
                Paywall(
                    configurationPaywall = domain.toString(),
                    typeWeb = "WEB3"
                )
            )
        )
        response
    }
}
