package store

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import app.mail.model.RawAttachment
import app.model.mail.SubmitAttachmentDataModel
import attachment.Attachment
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The mail attachments on this device: reads what the user picks (through the content resolver),
 * encodes attachments for sending, and stores a received mail's attachments for opening.
 */
class AttachmentStore(val context: Context, val dispatcher: CoroutineDispatcher) {

    /** The dispatcher file work runs on, under the name the send path uses. */
    val ioDispatcher: CoroutineDispatcher get() = dispatcher

    /** Name, size and type of the file at [uri]; throws when the provider knows no such file. */
    fun loadAttachment(uri: Uri): Attachment {
        val resolver = context.contentResolver
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst()) {
                val name = it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                val size = it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
                return Attachment(uri, name, size, resolver.getType(uri))
            }
        }
        throw IllegalArgumentException("Uri $uri could not be found")
    }

    /** The attachment's bytes, Base64-encoded, as the submit request carries them. */
    fun readAttachment(attachment: Attachment): SubmitAttachmentDataModel {
        val bytes = context.contentResolver.openInputStream(attachment.uri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Uri ${attachment.uri} could not be read")
        return SubmitAttachmentDataModel(
            filename = attachment.name,
            contentType = attachment.mimeType,
            content = Base64.encodeToString(bytes, Base64.NO_WRAP),
        )
    }

    /** Stores a received attachment in the app's files and returns it as the provider serves it. */
    suspend fun label(raw: RawAttachment): Attachment = UpsertAttachment(raw, this).run()
}
