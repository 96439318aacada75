/*
 * Asks the fingerprint service for affiliate and UTM data using the client's timezone and
 * platform. Any result is stored as JSON under DATA_FOR_DIGITAL_FINGERPRINT and tracked as an
 * analytics event. It is a suspend function, so it must be called from a coroutine.
 */
package app.affiliate

import app.analytics.AnalyticsEvent
import client.data.ClientDataModel as ClientData
import timber.log.Timber
import store.setFlag
import tracking.conversion.TrackingData

internal suspend fun AffiliateTrackingManager.fetchDigitalFingerprint(clientData: ClientData){
    try {
        val fingerprintResponse = fingerprintService.getFingerprint(
            timezone = clientData.timezone,
            platform = clientData.platform
        )
        Timber.i("[onClientDataRetrieved] Data for fingerprint: $fingerprintResponse")
        // When afidMarketingData is null, nothing is stored or tracked, but the flag below is
        // still set.
        fingerprintResponse.afidMarketingData?.let {
            val unionData = TrackingData(
                source = "digital_fingerprint",
                afid = it.afid,
                utmMedium = it.utmMedium,
                utmSource = it.utmSource,
                utmCampaign = it.utmCampaign,
                utmContent = it.utmContent
            )
            storage.prefs.edit()
                .putString("DATA_FOR_DIGITAL_FINGERPRINT", storage.gson.toJson(unionData))
                .apply()
            listener.track(AnalyticsEvent.GetUtmData(unionData))
        }
        // Reached only if the service call did not throw, so a failed request leaves
        // HAS_CHECKED_DIGITAL_FINGERPRINT unset.
        storage.prefs.setFlag("HAS_CHECKED_DIGITAL_FINGERPRINT")
    } catch (e: Exception) {
        // Errors are logged as warnings and swallowed, and never reach the caller.
        Timber.w(e, "[onClientDataRetrieved] Error while fetching and storing AffiliateId and/or utm tags")
    }
}
