package api.model

import i9.b_2

/**
 * Every field has a default, so a bare call gives an empty path, not hidden, retention 0.
 */
data class CreateMailboxRequest(
    @field:b_2("path")
    private var path: String = "",
    @field:b_2("hidden")
    private var hidden: Boolean = false,
    @field:b_2("retention")
    private var retention: Int = 0
)
