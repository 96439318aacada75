/*
 * Message-data helpers: a Base64 check used to filter paging cursors, and a joiner that turns
 * message IDs into one comma-separated string.
 */
package mail.data

import app.mail.model.DecryptedEmailInfo
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/** True when the string decodes as Base64. */
@OptIn(ExperimentalEncodingApi::class)
fun String.isUtf8Safe(): Boolean = runCatching {
    // runCatching turns any decoding exception into false. Building the UTF-8 String replaces bad
    // bytes and does not throw.
    String(Base64.decode(toByteArray(Charsets.UTF_8)), Charsets.UTF_8)
}.isSuccess

fun List<DecryptedEmailInfo>.joinIds(): String {
    return map { it.id }.joinToString(",").trimEnd(',')
}
