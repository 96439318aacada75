/*
 * Marks a batch of messages as seen or unseen with one updateMessage call that sends flagged as
 * null, and throws unless the server confirms success.
 */
package mail.data

import api.model.UpdateMessageRequest
import app.mail.model.DecryptedEmailInfo
import app.mail.model.MailBoxEntity
import logging.Logger2

suspend fun RemoteMailDataSource.setMessageSeenState(
    messages: List<DecryptedEmailInfo>,
    seen: Boolean,
    accessToken: String,
    mailbox: MailBoxEntity,
) {
    // Retrieve each message srv id
    val ids = messages.joinIds()

    // Perform the request
    val request = UpdateMessageRequest(
        messageId = ids,
        seen = seen,
        flagged = null,
    )

    val response = srvApiService.updateMessage(
        user = accessToken,
        mailbox = mailbox.id,
        updateMessageRequest = request
    )

    Logger2.logger.v("Mails seen update response: $response")

    // A null success is treated like false, so the caller gets the exception.
    if (response.success != true) {
        throw Exception("Error updating the message seen state")
    }
}
