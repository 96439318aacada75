package api.model

import i9.b_2

/**
 * Every setting defaults to null, so a request can set any subset of them.
 */
data class UpdateSettingsRequest(
    @b_2("encryptMessages") var encryptMessages: Boolean? = null,
    @b_2("viralLinkEnabled") var viralLinkEnabled: Boolean? = null,
    @b_2("receive_unread_emails") var receiveUnreadEmails: Boolean? = null
)
