package api.model

import i9.b_2

/**
 * Every field defaults to null, so seen or flagged can be set alone; "message" holds messageId.
 */
data class UpdateMessageRequest(
    @b_2("message") var messageId: String? = null,
    @b_2("seen") var seen: Boolean? = null,
    @b_2("flagged") val flagged: Boolean? = null,
)
