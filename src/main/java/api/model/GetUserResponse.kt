package api.model

import i9.b_2

/**
 * The flags default to false and secondaryEmail to null. smsValidated, success and isMPC are
 * private, so only the other three are readable.
 */
data class GetUserResponse(
    @field:b_2("hasTransactions")
    var hasTransactions: Boolean = false,
    @field:b_2("smsValidated")
    private var smsValidated: Boolean = false,
    @field:b_2("success")
    private var success: Boolean = false,
    @field:b_2("isMPC")
    private var isMPC: Boolean = false,
    @field:b_2("donePrivateKeyBackup")
    var donePrivateKeyBackup: Boolean = false,
    @field:b_2("secondaryEmail")
    var secondaryEmail: String? = null
) {
}
