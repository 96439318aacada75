package mail

import app.mail.model.DecryptedEmailInfo
import app.mail.model.MailBoxEntity
import app.mail.model.withUnseen
import mail.data.setMessageSeenState
import app.state2.AppEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SetSeenStateCoroutine(
    private val repository: MailRepository,
    private val messages: List<DecryptedEmailInfo>,
    private val seen: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = setSeenState()


    suspend fun setSeenState() {
        val session = repository.accountStore.currentAccount()
        val token = session?.userId ?: throw IllegalArgumentException("Required value was null.")
        val mailboxes = LinkedHashMap<String, MutableList<DecryptedEmailInfo>>()
        for (message in messages) {
            mailboxes.getOrPut(message.mailbox) { mutableListOf() }.add(message)
        }
        // The mailbox lookup runs in the caller, so a missing id throws here even though jobs for
        // earlier groups have already been launched.
        val jobs = mailboxes.map { (mailboxId, messagesInMailbox) ->
            val mailbox = repository.mailBoxes.value.firstOrNull { it.id == mailboxId }
                ?: throw IllegalArgumentException("Required value was null.")
            repository.scope.launch { updateSeenCount(token, mailbox, messagesInMailbox) }
        }
        jobs.joinAll()
        // Posted only after every mailbox has been updated.
        repository.sessionManager.emitEvent(AppEvent.MailsUpdated(messages, isSeen = seen))
    }

    private suspend fun updateSeenCount(
        accessToken: String,
        mailbox: MailBoxEntity,
        entry: MutableList<DecryptedEmailInfo>
    ) {
        withContext(repository.mailApi.ioDispatcher) {
            repository.mailApi.setMessageSeenState(entry, seen, accessToken, mailbox)
        }
        // Only messages whose state actually changes are counted. Example: marking 3 messages seen
        // when 1 is already seen gives -2.
        var mailboxUnreadCountUpdate = 0
        entry.forEach {
            if (seen && !it.isSeen) {
                mailboxUnreadCountUpdate--
            } else if (!seen && it.isSeen) {
                mailboxUnreadCountUpdate++
            }
        }
        // The update applies the transform atomically, so concurrent jobs for different mailboxes
        // do not overwrite each other's counts.
        repository.mailBoxesState.update { mailboxes ->
            mailboxes.map {
                if (it.id == mailbox.id) it.withUnseen(it.unseen + mailboxUnreadCountUpdate) else it
            }
        }
    }
}
