/*
 * Moves messages into another mailbox with one patch request on the source mailbox, and returns a
 * MoveEmailsResult describing the move or throws when the server does not report success.
 */
package mail.data

import api.model.MoveToMessageRequest
import app.mail.model.DecryptedEmailInfo
import app.mail.model.MailBoxEntity

suspend fun RemoteMailDataSource.moveEmailsTo(
    messages: List<DecryptedEmailInfo>,
    targetMailbox: MailBoxEntity,
    token: String,
    sourceMailbox: MailBoxEntity,
): MoveEmailsResult {
    // Join the message ids into a comma separated list
    val ids = messages.map { it.id }.joinToString(separator = ",")

    val request = MoveToMessageRequest(
        moveTo = targetMailbox.id,
        message = ids
    )

    // Perform the request
    val response = srvApiService.patchMessage(
        user = token,
        mailbox = sourceMailbox.id,
        moveToMessageRequest = request
    )

    // A null success counts as failure just like false, so both end in the exception below.
    if (response.success == true) {
        return MoveEmailsResult(
            sourceMailbox,
            messages,
            targetMailbox
        )
    }

    throw Exception("Error updating the mailbox")
}
