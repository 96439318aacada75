/*
 * The JSON key results fills messageData, a mailbox list that defaults to empty; success is
 * private.
 */
package api.model

import com.google.gson.annotations.SerializedName
import app.model.mail.MailBoxDataModel

data class FetchMailboxesResponse(
    @field:SerializedName("results")
    var messageData: List<MailBoxDataModel> = emptyList(),
    @field:SerializedName("success")
    private var success: Boolean = false
) {

}
