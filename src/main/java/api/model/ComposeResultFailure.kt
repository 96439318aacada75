package api.model

import i9.b_2

/**
 * Only message is readable outside; error and code default to empty strings.
 */
data class ComposeResultFailure(
    @field:b_2("message")
    var message: String = "",
    @field:b_2("error")
    private var error: String = "",
    @field:b_2("code")
    private var code: String = ""
) {

}
