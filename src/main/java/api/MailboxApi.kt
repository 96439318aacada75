/*
 * Declares the suspend Retrofit endpoints for the backend. They cover web2 registration, mailboxes
 * and messages, push subscriptions, user profile and settings, onboarding, names and aliases for a
 * web3 address, authentication with a nonce, keys and paywall configuration. Each method maps to
 * one HTTP request: Retrofit joins the path to its base URL, fills each {…} segment from the
 * matching @Path argument and serializes the @Body object with its configured converter. Calls
 * must run inside a coroutine. When a method returns a plain model, a non-2xx status reaches the
 * caller as an exception rather than as a value.
 */
package api

import Dh.H_2
import api.model.AliasResponse
import api.model.AuthTokenResponse
import api.model.AuthUserRequest
import api.model.CommonResponse
import api.model.CompleteOnboardingRequest
import api.model.ComposeRequest
import api.model.ConfigurationPaywallRequest
import api.model.CreateMailboxRequest
import api.model.DeletePushTokenRequest
import api.model.ExistRequest
import api.model.ExistResponse
import api.model.FetchMailboxesResponse
import api.model.FetchMessagesResponse
import api.model.GetUserResponse
import api.model.MoveToMessageRequest
import api.model.NonceRequest
import api.model.NonceResponse
import api.model.OnboardingResponse
import api.model.PaywallConfigurationResponse
import api.model.RewardDataRequest
import api.model.SendDefaultMessagesRequest
import app.alias.SelectedAliasResponse
import api.model.StoreUtmTagsRequest
import api.model.SubscribeRequest
import api.model.TmpKeysResponse
import api.model.UpdateFolderRequest
import api.model.UpdateMessageRequest
import api.model.UpdatePublicKeyRequest
import api.model.UpdateSettingsRequest
import api.model.UpdateUserProfileRequest
import api.model.UpdateUserRequest
import app.alias.DisableAliasRequest
import app.alias.EnableAliasRequest
import app.alias.FreeNameResponse
import app.model.mail.MessageDetailsDataModel
import app.request.CreateRequest
import app.request.ExistingRequest
import app.settings2.PreferencesState
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MailboxApi {
    /**
     * The three mpc/web2 calls differ only in sub-path and body model, and each body is serialized
     * by the converter Retrofit was built with.
     */
    @POST("mpc/web2")
    suspend fun createWeb2Wallet(
        @Body createRequest: CreateRequest
    ): CommonResponse

    @POST("mpc/web2/exist")
    suspend fun checkWeb2Exists(
        @Body existRequest: ExistRequest
    ): ExistResponse

    @POST("mpc/web2/existing")
    suspend fun registerExistingWeb2(
        @Body existingRequest: ExistingRequest
    ): CommonResponse

    /**
     * Retrofit URL-encodes path values, so an address with reserved characters still fills one
     * segment. The counters value is sent as true or false.
     */
    @GET("users/{user}/mailboxes")
    suspend fun getMailboxes(
        @Path("user") address: String,
        @Query("counters") counters: Boolean
    ): FetchMailboxesResponse

    @POST("users/{user}/mailboxes")
    suspend fun createMailbox(
        @Path("user") address: String,
        @Body createMailboxRequest: CreateMailboxRequest,
    ): CommonResponse

    @PUT("users/{user}/mailboxes/{mailbox}")
    suspend fun updateMailbox(
        @Path("user") address: String,
        @Path("mailbox") mailbox: String,
        @Body updateFolderRequest: UpdateFolderRequest,
    ): CommonResponse

    @DELETE("users/{user}/mailboxes/{mailbox}")
    suspend fun deleteMailbox(
        @Path("user") address: String,
        @Path("mailbox") mailbox: String,
    ): CommonResponse

    /**
     * With no declared return type, the response is treated as Unit and its body is discarded, so
     * callers only see success or an exception.
     */
    @POST("notification/subscribe")
    suspend fun subscribeNotifications(
        @Body subscribeRequest: SubscribeRequest,
    )

    @HTTP(method = "DELETE", path = "notification/subscribe", hasBody = true)
    suspend fun unsubscribeNotifications(
        @Body deletePushTokenRequest: DeletePushTokenRequest,
    ): CommonResponse

    @POST("save-reward-data")
    suspend fun saveRewardData(
        @Body saveRewardRequest: RewardDataRequest
    ): AliasResponse

    /**
     * This call and getUnstoppableDomains decode the body directly as List<String>, with no
     * wrapper object around the list.
     */
    @GET("ens/{web3Address}")
    suspend fun getEnsNames(
        @Path("web3Address") web3Address: String
    ): List<String>

    @GET("unstoppableDomain/{web3Address}")
    suspend fun getUnstoppableDomains(
        @Path("web3Address") web3Address: String
    ): List<String>

    @GET("freeName/{web3Address}")
    suspend fun getFreeName(
        @Path("web3Address") web3Address: String
    ): FreeNameResponse

    @GET("alias/{web3Address}")
    suspend fun getAlias(
        @Path("web3Address") web3Address: String
    ): SelectedAliasResponse

    /**
     * Returns the token response wrapped in H_2 rather than as a bare model, as submitMessage,
     * disableAlias and enableAlias also do.
     */
    @POST("authenticate")
    suspend fun authenticate(
        @Body authUserRequest: AuthUserRequest
    ): H_2<AuthTokenResponse>

    @POST("users/send-default-messages")
    suspend fun sendDefaultMessages(
        @Body sendDefaultMessagesRequest: SendDefaultMessagesRequest
    ): CommonResponse

    /**
     * updateUserProfile and updateUser both PUT to users/{id} and differ only in the body model
     * they send.
     */
    @PUT("users/{userId}")
    suspend fun updateUserProfile(
        @Path("userId") userId: String,
        @Body userProfileRequest: UpdateUserProfileRequest
    ): CommonResponse

    @GET("users/{user}")
    suspend fun getUser(
        @Path("user") user: String,
    ): GetUserResponse

    @PUT("users/{user}")
    suspend fun updateUser(
        @Path("user") user: String,
        @Body updateUserRequest: UpdateUserRequest
    ): CommonResponse

    @PUT("last-login")
    suspend fun updateLastLogin(): CommonResponse

    @PUT("users/{id}/logout")
    suspend fun logoutUser(
        @Path("id") userId: String
    ): CommonResponse

    @GET("users/onboarding")
    suspend fun getOnboarding(): OnboardingResponse

    @POST("users/onboarding")
    suspend fun completeOnboarding(
        @Body completeOnboardingRequest: CompleteOnboardingRequest
    )

    @GET("users/{userId}/settings")
    suspend fun getUserSettings(
        @Path("userId") userId: String,
    ): PreferencesState

    @POST("users/{userId}/settings")
    suspend fun updateSettings(
        @Path("userId") userId: String,
        @Body preferencesState: UpdateSettingsRequest,
    ): CommonResponse

    /**
     * messageId is an Int written into the path as decimal text, so 42 gives .../messages/42.
     */
    @GET("users/{user}/mailboxes/{mailbox}/messages/{messageId}")
    suspend fun getMessageDetails(
        @Path("user") user: String,
        @Path("mailbox") mailbox: String,
        @Path("messageId") messageId: Int
    ): MessageDetailsDataModel

    /**
     * Returns the undecoded ResponseBody of the .eml resource, and the caller must close it to
     * release the underlying connection.
     */
    @GET("users/{user}/mailboxes/{mailbox}/messages/{messageId}/message.eml")
    suspend fun getRawMessage(
        @Path("user") user: String,
        @Path("mailbox") mailbox: String,
        @Path("messageId") messageId: Int
    ): ResponseBody

    /**
     * All three query parameters are non-null, so every request carries page, next and previous.
     */
    @GET("users/{user}/mailboxes/{mailbox}/messages")
    suspend fun getMessages(
        @Path("user") user: String,
        @Path("mailbox") mailbox: String,
        @Query("page") page: Int,
        @Query("next") nextPageToken: String,
        @Query("previous") previousPageToken: String
    ): FetchMessagesResponse

    @DELETE("users/{userId}/mailboxes/{mailbox}/messages/{messageId}")
    suspend fun deleteMessage(
        @Path("userId") userId: String,
        @Path("mailbox") mailbox: String,
        @Path("messageId") messageId: Int
    ): CommonResponse

    /**
     * updateMessage and patchMessage send a PUT to the same messages path and differ only in body
     * model.
     */
    @PUT("users/{user}/mailboxes/{mailbox}/messages")
    suspend fun updateMessage(
        @Path("user") user: String,
        @Path("mailbox") mailbox: String,
        @Body updateMessageRequest: UpdateMessageRequest
    ) : CommonResponse

    @PUT("users/{user}/mailboxes/{mailbox}/messages")
    suspend fun patchMessage(
        @Path("user") user: String,
        @Path("mailbox") mailbox: String,
        @Body moveToMessageRequest: MoveToMessageRequest
    ) : CommonResponse

    @POST("users/{user}/submit")
    suspend fun submitMessage(
        @Path("user") addressWeb3: String,
        @Body composeRequest: ComposeRequest
    ): H_2<Any>

    @GET("users/tmp-keys")
    suspend fun getTmpKeys(): TmpKeysResponse

    @PUT("users/update-public-key")
    suspend fun updatePublicKey(
        @Body updatePublicKeyRequest: UpdatePublicKeyRequest
    ): CommonResponse

    @GET("users/{user}/search")
    suspend fun searchMessages(
        @Path("user") user: String,
        @Query("mailbox") mailbox: String?,
        @Query("query") query: String,
        @Query("flagged") flagged: Boolean?,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("next") next: String,
        @Query("previous") previous: String
    ): FetchMessagesResponse

    @POST("nonce")
    suspend fun requestNonce(
        @Body nonceRequest: NonceRequest
    ): NonceResponse

    @PUT("paywall/configuration-paywall")
    suspend fun updatePaywallConfiguration(
        @Body configurationPaywallRequest: ConfigurationPaywallRequest
    ): AliasResponse

    @GET("paywall/configuration-paywall")
    suspend fun getPaywallConfiguration(): PaywallConfigurationResponse

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * part of the base URL, as storeUtmTags below also does. enableAlias uses a relative path
     * instead.
     */
    @PUT("/disableAlias")
    suspend fun disableAlias(
        @Body disableAliasRequest: DisableAliasRequest
    ): H_2<Unit>

    @PUT("alias")
    suspend fun enableAlias(
        @Body enableAliasRequest: EnableAliasRequest
    ): H_2<Unit>

    /**
     * Stores UTM tags for the given user.
     */
    @POST("/users/{userId}/store-utm-tags")
    suspend fun storeUtmTags(
        @Path("userId") userId: String,
        @Body storeUtmTagsRequest: StoreUtmTagsRequest,
    ): CommonResponse
}
