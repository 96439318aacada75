package api.model

import app.model.mail.MailBoxDataModel
import i9.b_2

/**
 * messageData holds MailBoxDataModel entries, not messages, and defaults to an empty list.
 */
data class FetchMailboxesResponse(
    @field:b_2("results")
    var messageData: List<MailBoxDataModel> = emptyList(),
    @field:b_2("success")
    private var success: Boolean = false
) {

}
