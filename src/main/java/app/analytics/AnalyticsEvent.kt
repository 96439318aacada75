/*
 * Defines the analytics events as a sealed hierarchy in which every event carries a fixed event
 * name and a string-to-string parameter map, empty by default. Object events are fixed events with
 * no parameters. The data classes build their parameters when they are constructed: the UTM and
 * affiliate events from a TrackingData, and the wallet-action event from the action, the provider
 * and the result. AnalyticsTracker reads only name and params, so those two values are all a new
 * event must supply.
 */
package app.analytics

import app.wallet2.WalletActionResult
import provider.WalletProvider
import tracking.conversion.TrackingData
import tracking.conversion.AttributionParams as AppUtils
import wallet.data.WalletAction

sealed class AnalyticsEvent(val name: String, val params: Map<String, String> = emptyMap()) {

    data object WalletConnectSuccess : AnalyticsEvent("connect_wallet_success")

    data object WalletConnectInitiate : AnalyticsEvent("connect_wallet_initiate")

    data object SolriBexSuccess : AnalyticsEvent("thor_protocol_success")

    data object SolriBexInitiate : AnalyticsEvent("thor_protocol_initiate")

    data object Login : AnalyticsEvent("login")

    internal data object OnboardingWelcome : AnalyticsEvent("onboarding_welcome")

    internal data object OnboardingSecondaryEmail : AnalyticsEvent("onboarding_secondary_email")

    internal data object OnboardingCongratulations : AnalyticsEvent("onboarding_congratulations")

    internal data object OnboardingComplete : AnalyticsEvent("onboarding_complete")

    /**
     * AppUtils here is the import alias for tracking.conversion.AttributionParams, and an explicit
     * import takes precedence over the AppUtils class in this package, so these parameters come
     * from that object's buildAttributionParams.
     */
    data class TrackedUtmData(private val trackingData: TrackingData) :
        AnalyticsEvent("tracked_UTM_data", AppUtils.buildAttributionParams(trackingData))

    data class GetUtmData(private val trackingData: TrackingData) :
        AnalyticsEvent("retrieved_UTM_data", AppUtils.buildAttributionParams(trackingData))

    data class AffiliateMarketingTracking(private val trackingData: TrackingData) :
        AnalyticsEvent("affiliate_marketing_tracking", AppUtils.buildAttributionParams(trackingData))

    data object FirstAppLaunch : AnalyticsEvent("first_application_launch")

    data object EmailConfirmed : AnalyticsEvent("email_confirmed")

    /** The app-start events, as the application names them. */
    object Lifecycle {
        /**
         * Returns the same singleton as the top-level FirstAppLaunch, so both compare equal and
         * are logged under the same name.
         */
        val FirstAppLaunch: AnalyticsEvent get() = AnalyticsEvent.FirstAppLaunch
    }

    /** The event itself, for callers that reach an object event through an instance member. */
    val instance: AnalyticsEvent get() = this

    /**
     * The map always holds action and result, and gains a third key only for a named provider,
     * e.g. a null provider yields just the two entries.
     */
    data class WcConnectAction(val action: WalletAction, val provider: WalletProvider?, val result: WalletActionResult) :
        AnalyticsEvent(
            name = "tech_wc_action",
            params = mutableMapOf("action" to action.name, "result" to result.label).apply {
                // The provider is only reported when it has a name
                provider?.name?.let { put("walletProvider", it) }
            },
        )
}
