package mail.data

import api.model.CreateMailboxRequest
import app.account.AccountEntity
import app.mail.model.Attachment
import app.mail.model.Contact
import app.mail.model.DecryptedEmailDetailEntity
import app.mail.model.DecryptedEmailInfo
import app.mail.model.EmailDetailEntity
import app.mail.model.EmailResultsEntity
import app.mail.model.MailBoxEntity
import app.mail.model.Reference
import app.mail.model.SendOutcome
import app.model.mail.MessageDetailsDataModel
import mail.result.FolderCreateResult

// The mail repository's steps against the server, each run on the data source's dispatcher by its
// caller, under the names the repository calls them by.

typealias FolderResult = FolderCreateResult
typealias CreateMailBoxResult = FolderCreateResult
typealias MessagePage = EmailResultsEntity
typealias GetMessageDetailsResponse = MessageDetailsDataModel

/** A move's outcome: which messages went from which folder to which. */
data class MoveEmailsResult(
    val sourceMailbox: MailBoxEntity,
    val messages: List<DecryptedEmailInfo>,
    val targetMailbox: MailBoxEntity,
)

/** A mail's MIME content: its body (HTML, or plain text) and its attachments. */
data class ParsedResult(val body: String, val attachments: List<Attachment>)

/** The user's folders with their counters, typed by the configured default paths. */
suspend fun FetchMailBoxesContinuation(mailApi: RemoteMailDataSource, userId: String): List<MailBoxEntity> =
    mailApi.srvApiService.getMailboxes(userId, true).messageData.map {
        mailApi.mapper.toMailBox(it, mailApi.sessionStore.folders)
    }

suspend fun CreateMailBoxContinuation(name: String, mailApi: RemoteMailDataSource, userId: String): FolderCreateResult =
    mailApi.toFolderResult(mailApi.srvApiService.createMailbox(userId, CreateMailboxRequest(path = name)))

suspend fun DeleteMailBoxContinuation(mailApi: RemoteMailDataSource, userId: String, mailBox: MailBoxEntity) {
    mailApi.srvApiService.deleteMailbox(userId, mailBox.id)
}

/** One page of a folder: page 1 without cursors, later pages by the cursor of the page before. */
suspend fun RemoteMailDataSource.fetchMailBoxMessages(
    userId: String,
    mailboxId: String,
    page: Int,
    next: String?,
    previous: String?,
): EmailResultsEntity = toMessagePage(srvApiService.getMessages(userId, mailboxId, page, next.orEmpty(), previous.orEmpty()))

/** One page of a search: in [folderId] or every folder, flagged mail only when [flagged] is true. */
suspend fun SearchMessages(
    mailApi: RemoteMailDataSource,
    userId: String,
    folderId: String?,
    query: String,
    flagged: Boolean?,
    page: Int?,
    limit: Int?,
    next: String?,
    previous: String?,
): EmailResultsEntity = mailApi.searchMessages(query, next.orEmpty(), previous.orEmpty(), flagged, page, limit, folderId, userId)

/** A mail's details and its raw message. */
suspend fun FetchMessageDetail(
    mailApi: RemoteMailDataSource,
    userId: String,
    mailboxId: String,
    uid: Int,
): Pair<EmailDetailEntity, String?> =
    mailApi.fetchMessageDetail(userId, mailboxId, uid).let { (detail, raw) -> mailApi.mapper.toEmailDetail(detail) to raw }

/** The raw message decrypted (when it is an OpenPGP message) and parsed, with its details. */
suspend fun DecryptAndParse(
    body: String?,
    decryptionService: EmailDecryptionService,
    emailDetail: EmailDetailEntity,
): DecryptedEmailDetailEntity {
    val parsed = decryptionService.decryptOrParse(body.orEmpty())
    return DecryptedEmailDetailEntity(emailDetail, parsed.body, parsed.attachments)
}

suspend fun SetMessageSeenState(
    mailDto: List<DecryptedEmailInfo>,
    isSeen: Boolean,
    mailApi: RemoteMailDataSource,
    userId: String,
    mailBox: MailBoxEntity,
) = mailApi.setMessageSeenState(mailDto, isSeen, userId, mailBox)

suspend fun MoveEmails(
    messages: List<DecryptedEmailInfo>,
    targetMailbox: MailBoxEntity,
    mailApi: RemoteMailDataSource,
    userId: String,
    sourceMailbox: MailBoxEntity,
): MoveEmailsResult = mailApi.moveEmailsTo(messages, targetMailbox, userId, sourceMailbox)

/** Sends as [contact] to [recipients]; [replyTo] names the mail answered or forwarded. */
suspend fun SendEmail(
    attachments: List<Attachment>,
    account: AccountEntity,
    contact: Contact,
    recipients: List<Contact>,
    replyTo: Reference?,
    body: String,
    subject: String,
    mailApi: RemoteMailDataSource,
): SendOutcome = mailApi.sendEmail(attachments, contact, account, recipients.map { it.address }, replyTo, subject, body)

/** Deletes one message for good. */
suspend fun RemoteMailDataSource.deleteMessageFromSource(userId: String, mailbox: MailBoxEntity, message: DecryptedEmailInfo) {
    val response = srvApiService.deleteMessage(userId, mailbox.id, message.id)
    if (response.success != true) throw Exception("Error deleting the message")
}
