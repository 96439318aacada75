/*
 * Deletes a batch of decrypted messages by grouping them by mailbox and launching one coroutine
 * per mailbox in the repository scope. Messages in a mailbox matching the trash or purgeable
 * special use are deleted at the source, one child job each, on the mail API's IO dispatcher.
 * Messages in any other mailbox are moved to the trash mailbox. Once every mailbox job has
 * finished, a single MailsDeleted event is emitted carrying the full input list.
 */
package mail

import app.mail.model.DecryptedEmailInfo
import app.mail.model.MailBoxEntity
import mail.data.deleteMessageFromSource
import query.matchesSpecialUse
import app.state2.AppEvent
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteMailsCoroutine(
    private val repository: MailRepository,
    private val messages: List<DecryptedEmailInfo>
) {

    suspend fun deleteMails() {
        val session = repository.accountStore.currentAccount
        // A missing current account or user id throws here, before any job is launched.
        val token = session?.userId ?: throw IllegalArgumentException("Required value was null.")
        // Insertion order is kept, so messages in mailboxes A, B, A become A→[first, third] and
        // B→[second].
        val mailboxes = LinkedHashMap<String, MutableList<DecryptedEmailInfo>>()
        for (message in messages) {
            mailboxes.getOrPut(message.mailbox) { mutableListOf() }.add(message)
        }
        val jobs = mailboxes.map { (mailboxId, messagesInMailbox) ->
            repository.scope.launch {
                // The mailbox is looked up in the current snapshot of mailBoxes, and an id that is
                // not found throws inside this job.
                val mailbox = repository.mailBoxes.value.firstOrNull { it.id == mailboxId }
                    ?: throw IllegalArgumentException("Required value was null.")
                // Messages already in one of these mailboxes are deleted outright; others move to trash.
                if (mailbox.matchesSpecialUse(MailEvent.trash, MailEvent.purgeable)) {
                    messagesInMailbox.map { message ->
                        repository.scope.launch { deleteMessageJob(token, mailbox, message) }
                    }.joinAll()
                } else {
                    val trash = repository.mailBoxes.value.firstOrNull { it.matchesSpecialUse(MailEvent.trash) }
                        ?: throw IllegalArgumentException("Required value was null.")
                    repository.moveEmailsTo(messagesInMailbox, trash)
                }
            }
        }
        // Waiting on every job first means the event is emitted only after all deletes and moves
        // have completed.
        jobs.joinAll()
        repository.sessionManager.emitEvent(AppEvent.MailsDeleted(messages))
    }

    private suspend fun deleteMessageJob(
        token: String,
        mailbox: MailBoxEntity,
        message: DecryptedEmailInfo
    ) {
        withContext(repository.mailApi.ioDispatcher) {
            repository.mailApi.deleteMessageFromSource(token, mailbox, message)
        }
    }
}
