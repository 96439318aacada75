package api.model

import i9.b_2

/**
 * Both strings default to empty, so omitting either sends an empty string, not null.
 */
data class MoveToMessageRequest(
    @field:b_2("message")
    private val message: String = "",
    @field:b_2("moveTo")
    private val moveTo: String = ""
) {
}
