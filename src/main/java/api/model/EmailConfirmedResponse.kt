package api.model

import i9.b_2

/**
 * confirmed stays null unless set, so callers must tell null apart from false.
 */
data class EmailConfirmedResponse(
    @field:b_2("confirmed")
    var confirmed: Boolean? = null
) {
}
