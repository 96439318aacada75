/*
 * Turns a non-asset URI that has no scheme or the file scheme, and an absolute path with at least
 * one segment, into a File; anything else yields null.
 */
package uri.fetch

import android.content.ContentResolver
import android.net.Uri
import app.util2.ContextHolder
import utils.isAssetUri
import java.io.File

class FileUriFetcher : DataFetcher<Uri, File> {

    override fun fetch(data: Uri, holder: ContextHolder): File? {
        if (!data.isAssetUri() && (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) && (data.path ?: "").startsWith('/') && data.pathSegments.firstOrNull() != null) {
            // A file URI's string form still carries the scheme, so only its path is used. A
            // scheme-less URI is used whole, so /sdcard/a.jpg becomes File("/sdcard/a.jpg").
            if (data.scheme == ContentResolver.SCHEME_FILE) {
                data.path?.let { path ->
                    return File(path)
                }
            } else {
                return File(data.toString())
            }
        }
        return null
    }

}
