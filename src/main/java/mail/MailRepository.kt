/*
 * Keeps the signed-in account's folder list in a state flow and runs the mail actions (search,
 * folder create, rename and delete, loading and decrypting a message, moving, flagging, deleting
 * and sending) against the remote data source. Login state drives the list: a logged-in state
 * triggers fetchMailBoxes and a logged-out state empties it. Network calls switch to mailApi's
 * dispatcher, decryption to localStore's dispatcher, and list assembly to ioDispatcher. Create and
 * rename refresh the list on success, and delete always refreshes it. Moves and flag changes look
 * up each message's folder in the current list, so that list must already be loaded.
 */
package mail

import timber.log.Timber
import app.account.AuthState
import app.account3.AccountRepository
import app.crashreporting.AppDispatchers
import app.mail.model.Attachment
import app.mail.model.Contact
import app.mail.model.DecryptedEmailDetail
import app.mail.model.DecryptedEmailInfo
import app.mail.model.FolderType
import app.mail.model.MailBoxEntity
import app.mail.model.Reference
import app.mail.model.withUnseen
import app.state.AppEventManager
import app.state2.AppEvent
import app.mail.model.SendOutcome
import app.util.MessageBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import mail.data.CreateMailBoxContinuation
import mail.data.CreateMailBoxResult
import mail.data.DecryptAndParse
import mail.data.DeleteMailBoxContinuation
import mail.data.EmailDecryptionService
import mail.data.FetchMailBoxesContinuation
import mail.data.FetchMessageDetail
import mail.data.HtmlSanitizer
import mail.data.MoveEmails
import mail.data.RemoteMailDataSource
import mail.data.SearchMessages
import mail.data.SendEmail
import mail.data.sendEmail
import mail.data.SetMessageSeenState
import mail.data.UpdateMailBoxCoroutine
import mail.data.setFlaggedState
import mail.result.FolderCreateResult
import ordering.MailBoxOrdering
import sorting.MailBoxComparator

class MailRepository(
    internal val accountStore: AccountRepository,
    internal val mailApi: RemoteMailDataSource,
    private val localStore: EmailDecryptionService,
    internal val ioDispatcher: CoroutineDispatcher,
    private val mapper: MailBoxOrdering,
    private val serverSync: HtmlSanitizer,
    internal val sessionManager: AppEventManager
) {
    /**
     * SupervisorJob keeps one failed child, such as one folder's move, from cancelling the scope
     * or its other children. Uncaught failures go to the shared exception handler instead of the
     * caller, and join still returns normally.
     */
    internal val scope = CoroutineScope(SupervisorJob() + ioDispatcher + AppDispatchers.exceptionHandler)

    /**
     * Holds default folders first, in a fixed order, followed by custom folders. loadEmail edits
     * unread counts here in place between fetches.
     */
    internal val mailBoxesState = MutableStateFlow<List<MailBoxEntity>>(emptyList())
    val mailBoxes: StateFlow<List<MailBoxEntity>> = mailBoxesState.asStateFlow()

    init {

        // --- Pre-Fetch ---
        scope.launch {
            // This collection lasts as long as the scope, so every LoggedIn value that arrives
            // starts another fetch.
            accountStore.distinctFlow.collect { state ->
                if (state is AuthState.LoggedIn) {
                    fetchMailBoxes()
                } else if (state == AuthState.LoggedOut) {
                    // Any other auth state leaves the current list unchanged.
                    mailBoxesState.update { emptyList() }
                }
            }
        }
    }

    /**
     * Throws IllegalArgumentException when no account is signed in. A null mailBox passes a null
     * folderId, and limit is always sent as null.
     */
    suspend fun searchMessages(
        mailBox: MailBoxEntity?,
        query: String,
        flagged: Boolean? = null,
        page: Int?,
        next: String,
        previous: String
    ) = requireNotNull(accountStore.currentAccount?.userId).let { userId ->
        withContext(mailApi.ioDispatcher) {
            SearchMessages(
                mailApi = mailApi,
                userId = userId,
                folderId = mailBox?.id,
                query = query,
                flagged = flagged,
                page = page,
                limit = null,
                next = next,
                previous = previous
            )
        }
    }

    suspend fun createMailBox(name: String): CreateMailBoxResult {

        // The !! throws NullPointerException when no account is signed in.
        val account = accountStore.currentAccount!!
        val result = withContext(mailApi.ioDispatcher) {
            CreateMailBoxContinuation(name, mailApi, userId = account.userId)
        }.also {
            Timber.i("Create mailbox result: $it")
        }

        // Only Success refreshes the list; every result is logged first.
        if (result == CreateMailBoxResult.Success) {
            fetchMailBoxes()
        }

        return result
    }

    suspend fun deleteMailBox(mailBox: MailBoxEntity) {

        val account = accountStore.currentAccount!!

        // The result of the delete call is discarded, so the list is refetched whatever the server
        // did.
        withContext(mailApi.ioDispatcher) {
            DeleteMailBoxContinuation(mailApi, userId = account.userId, mailBox)
        }
        fetchMailBoxes()
    }

    suspend fun fetchMailBoxes(): List<MailBoxEntity> = withContext(ioDispatcher) {

        // Without an account the list is cleared and an empty list is returned.
        val account = accountStore.currentAccount
        val mailBoxes: List<MailBoxEntity> = if (account == null) {
            emptyList()
        } else {

            withContext(mailApi.ioDispatcher) {
                FetchMailBoxesContinuation(mailApi, userId = account.userId)
            }.let {

                // Default folders are matched by path only among non-custom folders. A non-custom
                // folder whose path matches none of the five defaults is left out of the result.
                val namedMailBoxes = it.filter { mb -> mb.mailboxType != FolderType.CustomFolder }

                // Outbox is always the local DefaultFolders entry, even when the server does not
                // return it. A missing inbox, sent, drafts, trash or spam folder is dropped by
                // filterNotNull. For example, a server reply of inbox, sent and two custom folders
                // yields [inbox, outbox, sent, the two custom folders in comparator order].
                val defaultBoxes = listOf(
                    namedMailBoxes.find { mailbox -> mailbox.path == DefaultFolders.inbox.path },
                    DefaultFolders.outbox,
                    namedMailBoxes.find { mailbox -> mailbox.path == DefaultFolders.sent.path },
                    namedMailBoxes.find { mailbox -> mailbox.path == DefaultFolders.drafts.path },
                    namedMailBoxes.find { mailbox -> mailbox.path == DefaultFolders.trash.path },
                    namedMailBoxes.find { mailbox -> mailbox.path == DefaultFolders.spam.path },
                ).filterNotNull()

                val customMailBoxes =
                    it.filter { mb -> mb.mailboxType == FolderType.CustomFolder }.sortedWith(MailBoxComparator())

                defaultBoxes + customMailBoxes
            }
        }

        // Written even when empty, so a failed lookup cannot leave stale folders visible.
        mailBoxesState.update { mailBoxes }

        return@withContext mailBoxes
    }

    // --- Email Details ---

    suspend fun loadEmail(
        uid: Int,
        mailboxId: String,
    ): DecryptedEmailDetail {
        val userId = requireNotNull(accountStore.currentAccount?.userId)

        // The detail fetch returns metadata and the still-encrypted body, and DecryptAndParse
        // combines them into one result.
        val (emailDetail, body) = withContext(mailApi.ioDispatcher) {
            FetchMessageDetail(mailApi, userId, mailboxId, uid)
        }

        val parsed = withContext(localStore.dispatcher) {
            DecryptAndParse(
                body,
                localStore,
                emailDetail
            )
        }

        // --- Set Seen-State ---

        if (!parsed.emailDetail.isSeen) {

            // Lowers the folder's unread count locally before telling the server; updateAndGet
            // applies the change atomically. For example, an unseen count of 5 becomes 4. The !!
            // throws when mailboxId is not in the loaded list.
            val mailBox = mailBoxesState.updateAndGet { mails ->
                mails.map { if (it.id == mailboxId) it.withUnseen(it.unseen - 1) else it }
            }.find { it.id == mailboxId }!!

            withContext(mailApi.ioDispatcher) {
                SetMessageSeenState(
                    mailDto = MessageBuilder.toMailDtos(parsed.emailDetail),
                    isSeen = true,
                    mailApi = mailApi,
                    userId = userId,
                    mailBox = mailBox
                )
            }
        }

        // The body is sanitized only in the returned copy, after the seen-state call, and the
        // parsed result itself is not changed.
        return parsed.copy(
            decryptedMailBody = serverSync.sanitize(parsed.decryptedMailBody)
        )
    }

    suspend fun moveEmailsTo(
        messages: List<DecryptedEmailInfo>,
        targetMailbox: MailBoxEntity,
    ) {
        withContext(ioDispatcher) {

            val userId = requireNotNull(accountStore.currentAccount?.userId)

            // Messages are grouped by source folder, giving one MoveEmails request per folder. For
            // example, three mails from A and one from B start two jobs. joinAll waits for all of
            // them, and their failures go to the scope's handler.
            messages
                .groupBy { it.mailbox }
                .map { (sourceFolderId, folderMessages) ->

                    val sourceMailbox = requireNotNull(mailBoxes.value.firstOrNull { it.id == sourceFolderId })

                    // Run all server moves in parallel
                    scope.launch {
                        withContext(mailApi.ioDispatcher) {
                            MoveEmails(folderMessages, targetMailbox, mailApi, userId, sourceMailbox)
                        }
                    }
                }.joinAll()
        }
    }

    suspend fun sendEmail(
        contact: Contact,
        subject: String,
        body: String,
        recipients: ArrayList<Contact>,
        attachments: List<Attachment>,
        replyTo: Reference?,
    ): SendOutcome {

        // Empty recipients return before the account lookup, so no exception is thrown in that
        // case.
        if (recipients.isEmpty()) {
            return SendOutcome.NoRecipients
        }

        val account = requireNotNull(accountStore.currentAccount)

        // The outcome of SendEmail is returned as is.
        return withContext(mailApi.ioDispatcher) {

            SendEmail(
                attachments = attachments,
                account = account,
                contact = contact,
                recipients = recipients,
                replyTo = replyTo,
                body = body,
                subject = subject,
                mailApi = mailApi
            )
        }
    }

    /**
     * The composer's send: from [from] (the account's own address when null) to the addresses
     * [to]; [reference] names the mail answered or forwarded. No recipients sends nothing.
     */
    suspend fun sendEmail(
        from: Contact?,
        subject: String,
        body: String,
        to: List<String>,
        attachments: List<Attachment>,
        reference: Reference?,
    ): SendOutcome {
        // Same guard as the Contact overload; this overload takes plain address strings and a
        // nullable sender.
        if (to.isEmpty()) {
            return SendOutcome.NoRecipients
        }
        val account = requireNotNull(accountStore.currentAccount)
        return withContext(mailApi.ioDispatcher) {
            mailApi.sendEmail(attachments, from, account, to, reference, subject, body)
        }
    }

    /** Renames [mailBox]; a successful rename refreshes the list, as a create does. */
    suspend fun renameMailBox(mailBox: MailBoxEntity, name: String): FolderCreateResult {
        val userId = requireNotNull(accountStore.currentAccount?.userId)
        val result = withContext(mailApi.ioDispatcher) {
            // execute() performs the update; only FolderCreateResult.Success triggers a list
            // refresh.
            UpdateMailBoxCoroutine(name, mailApi, userId, mailBox).execute()
        }
        if (result == FolderCreateResult.Success) {
            fetchMailBoxes()
        }
        return result
    }

    /** Trashes [mails], or deletes them for good where they already are in trash or junk. */
    suspend fun deleteMails(mails: List<DecryptedEmailInfo>) = DeleteMailsCoroutine(this, mails).deleteMails()

    /** Flags or unflags [mails], one request per folder, then tells the app. */
    suspend fun toggleFavourite(mails: List<DecryptedEmailInfo>, isFavourite: Boolean) {
        val userId = requireNotNull(accountStore.currentAccount?.userId)
        // One flag request is launched per source folder, and the unknown-folder check throws like
        // the one in moveEmailsTo.
        mails.groupBy { it.mailbox }.map { (mailboxId, inMailbox) ->
            val mailbox = requireNotNull(mailBoxes.value.firstOrNull { it.id == mailboxId })
            scope.launch {
                withContext(mailApi.ioDispatcher) { mailApi.setFlaggedState(inMailbox, isFavourite, userId, mailbox) }
            }
        }.joinAll()
        // Sent once every job has been joined, whatever each request's outcome, and it carries the
        // full mails list and the requested flag value.
        sessionManager.emitEvent(AppEvent.MailsUpdated(mails, isFavorite = isFavourite))
    }
}
