/*
 * Saves a RawAttachment's bytes and returns an Attachment that describes the saved file. run()
 * uses an attachments folder in external app storage when it is mounted, and otherwise the
 * internal files directory. It checks that the name stays inside that folder and picks a free or
 * byte-identical path, writing bytes only if nothing is there. It then queries the FileProvider
 * URI for display name, size and MIME type on the store's dispatcher.
 */
package store

import attachment.Attachment
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import app.mail.model.RawAttachment
import java.io.File
import kotlinx.coroutines.withContext

internal class UpsertAttachment(private val request: RawAttachment, private val store: AttachmentStore) {
        suspend fun run(): Attachment {
        val filename = request.name
        val context = store.context

        val outputFile = if(Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val file = File(context.getExternalFilesDir(null), "attachments")
            file.mkdirs()
            resolveInside(file, filename)
        } else {
            resolveInside(context.filesDir, filename)
        }

        // An existing file with the same bytes is reused; different bytes under the same name
        // go to a numbered subfolder.
        val targetFile = fileFor(outputFile, request.data)
        if (!targetFile.exists()) {
            targetFile.parentFile?.mkdirs()
            targetFile.writeBytes(request.data)
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".attachmentprovider", targetFile)
        val attachment = withContext(store.dispatcher) {
            val cursor = context.contentResolver.query(
                uri,
                arrayOf(
                    OpenableColumns.DISPLAY_NAME,
                    OpenableColumns.SIZE,
                    "mime_type"
                ),
                null,
                null,
                null
            )

            cursor?.use {
                if (it.moveToFirst()) {
                    val mimeTypeField = "mime_type"
                    val nameIndex = it.getColumnIndexOrThrow(
                        OpenableColumns.DISPLAY_NAME
                    )
                    val sizeIndex = it.getColumnIndexOrThrow(
                        OpenableColumns.SIZE
                    )
                    // The MIME column is optional, so a -1 index falls back to
                    // ContentResolver.getType. The name and size columns are required and throw if
                    // absent.
                    val mimeIndex = it.getColumnIndex(mimeTypeField)
                    val contentType = if(mimeIndex != -1) {
                        it.getString(mimeIndex)
                    } else {
                        context.contentResolver.getType(uri)
                    }
                    return@withContext Attachment(
                        uri,
                        it.getString(nameIndex),
                        it.getLong(sizeIndex),
                        contentType
                    )
                }
            }
            // Reached when the query returns a null cursor or one with no rows.
            throw Exception("Uri $uri could not be found")
        }
        return attachment
    }

    private fun fileFor(file: File, data: ByteArray): File {
        var candidate = file
        var index = 0
        // Keeps trying copy1, copy2 and so on beside the original name while the candidate's
        // parent is a plain file, or the candidate is a directory or holds different bytes. For
        // example, if a.pdf exists with other content, copy1/a.pdf is tried next.
        while (candidate.parentFile?.isFile == true ||
            (candidate.exists() && (candidate.isDirectory || !candidate.readBytes().contentEquals(data)))) {
            index++
            candidate = File(File(file.parentFile, "copy$index"), file.name)
        }
        return candidate
    }

    private fun resolveInside(dir: File, name: String): File {
        val file = File(dir, name)
        val base = dir.canonicalFile
        val target = file.canonicalFile
        // Canonical paths resolve ".." and symlinks, so a name that maps onto the folder itself or
        // leads outside it, such as "../x", is rejected.
        if (target == base || !target.toPath().startsWith(base.toPath())) {
            throw IllegalArgumentException("Invalid attachment name: $name")
        }
        return file
    }
}
