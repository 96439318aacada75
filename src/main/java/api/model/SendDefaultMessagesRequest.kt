package api.model

import i9.b_2

/**
 * Carries only a list of user identifiers; the type does not forbid an empty list.
 */
data class SendDefaultMessagesRequest(
    @b_2("users") val users: List<String>
)
