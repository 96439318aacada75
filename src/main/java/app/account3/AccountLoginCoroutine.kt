/*
 * Logs a wallet user in and returns the account built for them. It first chooses advertiser
 * tracking params, taken from either the stored install-referrer data or the geolocation data. It
 * then authenticates with the signed message and decodes the returned JWT. With the user id from
 * the token, it fetches onboarding and user data at the same time and publishes the resulting
 * AccountEntity to accountState. SessionStarted and Login events bracket this work, while
 * analytics, UTM storage and welcome messages run in separate launches on scope.
 */
package app.account3

import android.util.Base64
import api.model.AuthUserRequest
import api.model.SendDefaultMessagesRequest
import api.model.StoreUtmTagsRequest
import api.model.UtmTagsBody
import app.account.AccountEntity
import app.analytics.AnalyticsEvent
import errors.ForbiddenException
import auth.token.JwtDataModel
import app.crashreporting.AppDispatchers
import app.state2.AppEvent
import app.wallet2.LoginRequest
import app.wallet2.accountType
import app.wallet2.walletAddress
import app.walletconnect.AccountType
import app.util.MessageBuilder
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import tracking.conversion.MeasureUserConversion
import tracking.conversion.ReferrerLists
import tracking.conversion.ReferrerMatchType
import tracking.conversion.TrackingDataResult
import util.log.Logger2
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * Throws ForbiddenException on a 403, a plain Exception on any other failed response, and
 * IllegalStateException on an empty body. A failure of getOnboarding also reaches the caller,
 * while a failure of getUser only leaves the user-derived flags false.
 */
suspend fun AccountRepository.login(
    request: LoginRequest,
    signedMessage: String,
    messageToSign: String,
    finalMessageNumber: Int,
): AccountEntity {
    val referrerTrackingResult: TrackingDataResult

    /* Configuration of the UTM Geolocation tracking start */
    val appPrefs = appHolder.appPrefs
    val sharedPrefs = appPrefs.sharedPreferences
    val referrerData = sharedPrefs.getString("DATA_FOR_INSTALL_REFERRER", null)
    val referrerDataRecheck = sharedPrefs.getString("DATA_FOR_INSTALL_REFERRER", null)
    // Only the raw string under this key decides whether the match is FULL, whatever params are
    // used afterwards.
    val hasInstallReferrerData = referrerData != null && referrerDataRecheck != null
    /* Keep track of the install referrer UTM params */
    val referrerParams = appPrefs.getTrackingData("DATA_FOR_INSTALL_REFERRER")
    val geolocationParams = appPrefs.getTrackingData("DATA_FOR_DIGITAL_FINGERPRINT")
    // The `or` calls chain left to right, so the final `and` applies to the whole group: any
    // non-empty geolocation UTM field counts, but only when the referrer medium is in
    // geolocationPreferredMediums. If referrerParams is null, geolocation is used, even when
    // geolocationParams is null too. If only geolocationParams is null, the referrer is kept.
    val useGeoLocationParams = when {
        referrerParams != null && geolocationParams != null -> when {
            // The referrer's source or medium carries no attribution
            (referrerParams.utmSource in ReferrerLists.unattributedValues)
                .or(referrerParams.utmMedium in ReferrerLists.unattributedValues) -> true

            // Geo location has UTM params and the referrer's medium gives way to them
            (!geolocationParams.utmSource.isNullOrEmpty())
                .or(!geolocationParams.utmMedium.isNullOrEmpty())
                .or(!geolocationParams.utmContent.isNullOrEmpty())
                .or(!geolocationParams.utmCampaign.isNullOrEmpty())
                .and(referrerParams.utmMedium in ReferrerLists.geolocationPreferredMediums) -> true

            else -> false
        }

        // Fall back to geo location only when there are no referrer params
        else -> referrerParams == null
    }

    // This can be null when neither source has params, and then no tracking work is launched
    // below.
    val advertiserParams = if (useGeoLocationParams) geolocationParams else referrerParams
    /* Manage the tracking result start */
    referrerTrackingResult = if (hasInstallReferrerData)
        // This is FULL whenever raw referrer data is stored, even if the chosen params came from
        // geolocation or are null.
        TrackingDataResult(
            ReferrerMatchType.FULL,
            advertiserParams,
        )
    else if (advertiserParams != null)
        // This is PARTIAL when no raw referrer string is stored but one of the two sources
        // supplied params.
        TrackingDataResult(
            ReferrerMatchType.PARTIAL,
            advertiserParams,
        )
    else
        TrackingDataResult(
            ReferrerMatchType.NONE,
            advertiserParams,
        )
    /* Manage the tracking result end */
    /* Configuration of the UTM Geolocation tracking end */

    // the account's mail address is derived from the wallet address
    val zalneLia = (request.walletAddress + "@mail.example").lowercase()

    // The lowercased derived address, not the raw wallet address, is sent as web3Address. The same
    // value later serves as the primary email, the avatar hash input and the conversion user id.
    val authUserRequest = AuthUserRequest(
        web3Address = zalneLia,
        signature = signedMessage,
        affiliateTrackingId = advertiserParams?.afid,
        isMPC = request.accountType.isMpc,
        walletProvider = request.accountType.walletProvider,
    )
    val authTokenResponse = userService.authenticate(authUserRequest)

    // Any non-2xx response ends the login here, before any analytics or events are sent.
    if (authTokenResponse.isSuccessful.not()) {
        Logger2.e("Login failed: $authTokenResponse")
        if (authTokenResponse.code() == 403) {
            throw ForbiddenException()
        }

        throw Exception("Login failed")
    }

    // Nothing from the conversion tracking below delays the login, because it runs in its own
    // launch.
    analytics.track(AnalyticsEvent.Login)
    val trackingData = referrerTrackingResult.trackingData
    if (trackingData != null) {
        scope.launch(AppDispatchers) {
            analytics.track(
                AnalyticsEvent.TrackedUtmData(trackingData)
            )

            /* Configure geolocation tracking after login start */
            analytics.track(
                AnalyticsEvent.AffiliateMarketingTracking(
                    trackingData = trackingData
                )
            )
            // Conversion measurement runs on the service registry's dispatcher and receives that
            // withContext scope.
            withContext(serviceRegistry.dispatcher) {
                MeasureUserConversion(
                    trackingData = trackingData,
                    deps = serviceRegistry,
                    userId = zalneLia
                ).measure(this)
            }
            /* Configure geolocation tracking after login end */
        }
    }

    // An empty body throws here even though the tracking launch above may already have started.
    val authenticateResult = authTokenResponse.body() ?: throw IllegalStateException("No response body")
    val token = authenticateResult.token

    // SessionStarted fires before the user data is fetched, while Login fires only after the
    // account is stored.
    eventBus.emitEvent(AppEvent.SessionStarted(token))

    // the JWT payload holds the user id and role
    val jwtBody = String(
        Base64.decode(
            token.split(".")[1],
            Base64.DEFAULT
        ),
        StandardCharsets.UTF_8
    )
    // The payload is the second dot-separated segment of the token, so a token without a '.'
    // throws IndexOutOfBoundsException at the split.
    val parsedJwt = gson.fromJson(jwtBody, JwtDataModel::class.java)

    // onboarding stuff and the user data can be fetched concurrently
    val (onboardingResponse, getUserResponse) = supervisorScope {
        // supervisorScope keeps a failed getUser call from cancelling this one. An error here is
        // rethrown by await and aborts the login.
        val onboardingCall = async { userService.getOnboarding() }
        val getUserCall = async { userService.getUser(parsedJwt.sub) }

        val onboarding = onboardingCall.await()
        val user = try {
            // A failed user fetch becomes null, so verified and donePrivateKeyBackup default to
            // false.
            getUserCall.await()
        } catch (e: Exception) {
            Logger2.e(e, "Error while fetching user data")
            null
        }

        Pair(onboarding, user)
    }

    // generate avatarUrl via MD5 hash of email
    val emailAsBytes = zalneLia.toByteArray()
    // MD5 gives 16 bytes, and each byte is formatted as two lowercase hex digits, so 0x0a becomes
    // "0a" and -1 becomes "ff". The result is 32 characters.
    val digest = MessageDigest.getInstance("MD5").digest(emailAsBytes)
    val avatarUrl = "https://www.gravatar.com/avatar/" +
            digest.joinToString("") { b -> "%02x".format(b) } +
            "?s=128&d=identicon&r=g"

    // Token counts start at zero and lastAccountRefresh at 0L. onboardingComplete defaults to
    // false when the server omits it.
    val account = AccountEntity(
        userId = parsedJwt.sub,
        avatarUrl = avatarUrl,
        walletAddress = request.walletAddress,
        primaryEmail = zalneLia,
        secondaryEmail = onboardingResponse.secondaryEmail,
        secondaryEmailConfirmed = false,
        role = parsedJwt.role,
        isMpc = request.accountType == AccountType.Mpc,
        tokensTotal = 0,
        tokensReserved = 0,
        tokensAvailable = 0,
        verified = getUserResponse?.hasTransactions ?: false,
        donePrivateKeyBackup = getUserResponse?.donePrivateKeyBackup ?: false,
        onboardingComplete = onboardingResponse.onboardingComplete ?: false,
        devicePushToken = null,
        lastAccountRefresh = 0L,
    )
    // The previous account value is replaced outright, not merged.
    accountState.update { account }

    /* Send UTM Params during login start */
    if (trackingData != null) {
        scope.launch(AppDispatchers) {
            // Only the four UTM fields are stored, and they go under the user id from the JWT.
            userService.storeUtmTags(
                userId = parsedJwt.sub,
                storeUtmTagsRequest = StoreUtmTagsRequest(
                    UtmTagsBody(
                        utmMedium = trackingData.utmMedium,
                        utmSource = trackingData.utmSource,
                        utmCampaign = trackingData.utmCampaign,
                        utmContent = trackingData.utmContent,
                    )
                )
            )
        }
    }
    /* Send UTM Params during login end */

    // this is fire and forget
    if (finalMessageNumber == 1) {
        // Welcome messages go out only when finalMessageNumber is exactly 1. The launch is not
        // awaited, so the login does not wait for it.
        scope.launch(AppDispatchers) {
            Logger2.i("Sending welcome messages")
            userService.sendDefaultMessages(
                SendDefaultMessagesRequest(
                    users = MessageBuilder.recipientsOf(zalneLia),
                )
            )
        }
    }

    // Login is emitted after accountState already holds the new account.
    eventBus.emitEvent(AppEvent.Login(token))
    return account
}
