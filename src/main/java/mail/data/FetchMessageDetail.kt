/*
 * Runs the message details request and the raw message request concurrently, then returns the
 * details paired with the raw payload read as a string.
 */
package mail.data

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll

suspend fun RemoteMailDataSource.fetchMessageDetail(
    mailboxId: String,
    messageId: String,
    mailSrvId: Int
): Pair<GetMessageDetailsResponse, String?> = coroutineScope {
    // Both calls are children of coroutineScope, so a failure in either cancels the other and is
    // rethrown to the caller.
    val messageDetails = async {
        srvApiService.getMessageDetails(
            user = mailboxId,
            mailbox = messageId,
            messageId = mailSrvId
        )
    }

    val rawMailPayload = async {
        srvApiService.getRawMessage(
            user = mailboxId,
            mailbox = messageId,
            messageId = mailSrvId
        )
    }

    listOf(messageDetails, rawMailPayload).joinAll()

    val rawMailBody = rawMailPayload.await()
    messageDetails.await() to rawMailBody.string()
}
