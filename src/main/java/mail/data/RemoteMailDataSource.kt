/*
 * Turns mailbox API responses into domain results. Its API service is also used directly by
 * UpdateMailBoxCoroutine.
 */
package mail.data

import api.MailboxApi
import api.model.CommonResponse
import api.model.FetchMessagesResponse
import app.keys.KeyUtils
import app.mail.model.ContentType
import app.mail.model.EmailEntity
import app.mail.model.EmailResultsEntity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import mapper.MessageMapper
import serialization.annotated.SessionStore
import store.AttachmentStore

/**
 * API implementation of mail data operations.
 */
class RemoteMailDataSource(
    val srvApiService: MailboxApi,
    val sessionStore: SessionStore,
    val mapper: MessageMapper, // Maps API models to entities
    val ioDispatcher: CoroutineDispatcher,
    val gson: Gson,
    val attachmentStore: AttachmentStore
) {
    internal fun toFolderResult(response: CommonResponse): FolderResult {
        return when {
            // success must be exactly true. A false or null value falls through to the error
            // checks.
            response.success == true -> FolderResult.Success
            // The match is on the exact error text. Any other wording, or no error at all, gives
            // GenericFailure.
            response.error == "This mailbox name already exists." -> FolderResult.FailureFolderAlreadyExists
            else -> FolderResult.GenericFailure
        }
    }

    /**
     * Builds one page of messages from the response and keeps page and total unchanged.
     */
    internal fun toMessagePage(response: FetchMessagesResponse): EmailResultsEntity {
        // A cursor that fails Base64 decoding, such as "@@", becomes null. Callers then see no
        // next page instead of an unusable cursor.
        val safeCursor = if (response.nextCursor.isUtf8Safe()) response.nextCursor else null
        val prevCursor = if (response.previousCursor.isUtf8Safe()) response.previousCursor else null
        // Null to, cc or bcc lists become empty lists. The date is parsed with mapper.dateFormat,
        // and a null parse result throws. Each entity starts with isSelected set to false.
        return EmailResultsEntity(
            results = response.results.map { dto ->
                EmailEntity(
                    answered = dto.answered,
                    attachments = dto.attachments,
                    bcc = dto.bcc?.map(mapper::toContact) ?: emptyList(),
                    cc = dto.cc?.map(mapper::toContact) ?: emptyList(),
                    contentType = ContentType(dto.contentType.params, dto.contentType.value),
                    date = mapper.dateFormat.parse(dto.date)!!,
                    deleted = dto.deleted,
                    draft = dto.draft,
                    encrypted = dto.encrypted,
                    flagged = dto.flagged,
                    forwarded = dto.forwarded,
                    from = mapper.toContact(dto.from),
                    id = dto.id,
                    idate = dto.idate,
                    mailbox = dto.mailbox,
                    messageId = dto.messageId,
                    references = dto.references,
                    seen = dto.seen,
                    size = dto.size,
                    subject = dto.subject,
                    thread = dto.thread,
                    to = dto.to?.map(mapper::toContact) ?: emptyList(),
                    badge = KeyUtils.parseAccessType(dto.badge),
                    isSelected = false
                )
            },
            page = response.page,
            nextCursor = safeCursor,
            previousCursor = prevCursor,
            total = response.total,
        )
    }
}
