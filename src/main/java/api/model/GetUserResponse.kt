/*
 * Parses the user reply. Callers read hasTransactions, donePrivateKeyBackup and secondaryEmail,
 * while smsValidated, success and isMPC stay private. Flags default to false and secondaryEmail to
 * null when absent.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class GetUserResponse(
    @field:SerializedName("hasTransactions")
    var hasTransactions: Boolean = false,
    @field:SerializedName("smsValidated")
    private var smsValidated: Boolean = false,
    @field:SerializedName("success")
    private var success: Boolean = false,
    @field:SerializedName("isMPC")
    private var isMPC: Boolean = false,
    @field:SerializedName("donePrivateKeyBackup")
    var donePrivateKeyBackup: Boolean = false,
    @field:SerializedName("secondaryEmail")
    var secondaryEmail: String? = null
) {
}
