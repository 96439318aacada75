/*
 * Sets or clears the flag on a batch of messages with one updateMessage call that sends seen as
 * null, and throws when the server does not confirm success.
 */
package mail.data

import api.model.UpdateMessageRequest
import app.mail.model.DecryptedEmailInfo
import app.mail.model.MailBoxEntity
import logging.Logger2

suspend fun RemoteMailDataSource.setFlaggedState(
    messages: List<DecryptedEmailInfo>,
    flagged: Boolean,
    accessToken: String,
    mailbox: MailBoxEntity,
) {
    // Retrieve each message srv id
    val ids = messages.joinIds()

    // Perform the request
    val request = UpdateMessageRequest(
        messageId = ids,
        seen = null,
        flagged = flagged,
    )

    val response = srvApiService.updateMessage(
        user = accessToken,
        mailbox = mailbox.id,
        updateMessageRequest = request
    )

    Logger2.logger.v("Mails flag update response: $response")

    // Both false and null end in the exception; the response has already been logged above.
    if (response.success != true) {
        throw Exception("Error updating the message flag state")
    }
}
