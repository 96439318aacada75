/*
 * Sends a mailbox update carrying the new name through the data source's API service. The call
 * passes mailboxId and the entity's id as its first two arguments. The response is turned into a
 * FolderResult, so a duplicate name comes back as FailureFolderAlreadyExists.
 */
package mail.data

import api.model.UpdateFolderRequest
import app.mail.model.MailBoxEntity

/**
 * Coroutine that handles renaming a mailbox.
 */
class UpdateMailBoxCoroutine(
    val mailboxName: String,
    val repository: RemoteMailDataSource,
    val mailboxId: String,
    val updateRequest: MailBoxEntity
) {
    suspend fun execute(): FolderResult {
        val requestBody = UpdateFolderRequest(mailboxName)

        val response = repository.srvApiService.updateMailbox(
            mailboxId,
            updateRequest.id,
            requestBody
        )

        return repository.toFolderResult(response)
    }
}
