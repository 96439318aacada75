/*
 * Handles the Play install-referrer callback and turns the referrer query string into affiliate
 * and UTM tracking data. When the connection reports OK, the referrer is split into key/value
 * pairs and copied into a TrackingData tagged "install_referrer". That data is saved as JSON in
 * preferences, the HAS_CHECKED_PLAYSTORE flag is set, and an analytics event is tracked. Failures
 * are only logged, and the referrer connection is closed after every response code.
 */
package app.affiliate

import api.VerificationApi
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import errors.AffiliateTrackingException
import kotlinx.coroutines.CoroutineDispatcher
import store.AppPreferences
import store.setFlag
import timber.log.Timber
import tracking.conversion.TrackingData

/**
 * The services are internal so that the fetchDigitalFingerprint extension can use the same
 * storage, tracker and fingerprint service.
 */
class AffiliateTrackingManager(
    internal val fingerprintService: VerificationApi,
    internal val storage: AppPreferences,
    internal val listener: AnalyticsTracker,
    internal val referrerClient: InstallReferrerClient,
    private val dispatcher: CoroutineDispatcher,

    ) : InstallReferrerStateListener {

    /**
     * Any exception from reading or parsing is caught inside the OK branch, so control always
     * reaches endConnection below.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Timber.v("[onInstallReferrerSetupFinished] - responseCode: $responseCode")

        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val response: ReferrerDetails = referrerClient.installReferrer
                    // The value is not URL-decoded. A pair without "=" (including an empty
                    // referrer) throws on momentValue[1] and lands in the catch. "a=b=c" keeps
                    // only a→b, and a repeated key keeps its last value, e.g. "afid=1&afid=2"
                    // gives afid=2.
                    val referrerUrl = response.installReferrer

                    // Parses the referrer query string ("key=value&key=value") into a map
                    val utmData = referrerUrl
                        .split("&")
                        .map { it.split("=") }
                        .asSequence()
                        .mapIndexed { _, momentValue ->
                            momentValue[0] to momentValue[1]
                        }
                        .toMap()

                    // Keys absent from the referrer become null fields, so partial referrers still
                    // produce a record.
                    val utmTagsQueryParam = TrackingData(
                        source = "install_referrer",
                        afid = utmData["afid"],
                        utmMedium = utmData["utm_medium"],
                        utmSource = utmData["utm_source"],
                        utmCampaign = utmData["utm_campaign"],
                        utmContent = utmData["utm_content"]
                    )
                    // The JSON is written first and the flag second, so the flag is set only after
                    // parsing has succeeded.
                    storage.prefs.apply {
                        edit()
                            .putString("DATA_FOR_INSTALL_REFERRER", storage.gson.toJson(utmTagsQueryParam))
                            .apply()
                        setFlag("HAS_CHECKED_PLAYSTORE")
                    }
                    // The event is sent only once the data has been stored.
                    listener.track(AnalyticsEvent.GetUtmData(utmTagsQueryParam))
                    Timber.v("[onInstallReferrerSetupFinished] - trackingData saved: $utmTagsQueryParam")
                } catch (e: Exception) {
                    // Parse failures leave the flag unset and nothing stored; the exception is not
                    // rethrown.
                    Timber.e(
                        AffiliateTrackingException(),
                        "[onInstallReferrerSetupFinished] - AffiliateID tracking implementation may not have been correctly implemented"
                    )
                }
            }
            else -> {
                // Any non-OK response stores nothing and sets no flag.
                Timber.e(
                    AffiliateTrackingException(),
                    "[onInstallReferrerSetupFinished] - AffiliateID tracking may not have been configured correctly: $responseCode"
                )
            }
        }
        referrerClient.endConnection()
    }

    /**
     * A disconnect is only logged; no reconnection is attempted here.
     */
    override fun onInstallReferrerServiceDisconnected() {
        Timber.v("onInstallReferrerServiceDisconnected")
    }
}
