package attachment

import android.net.Uri

/**
 * A file the user attached or a mail carried, as the app's content provider serves it: its uri,
 * display name, size in bytes and MIME type (null when the provider gives none).
 */
data class Attachment(
    val uri: Uri,
    val name: String,
    val size: Long,
    val mimeType: String?,
)
