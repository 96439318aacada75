/*
 * Rewrites an android.resource URI of the form package/type/name into the numeric-id form
 * package/id. It resolves the identifier through that package's Resources. Any URI without exactly
 * two path segments, a non-empty authority and that scheme yields null.
 */
package uri.fetch

import android.content.ContentResolver
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import app.util2.ContextHolder

class AndroidResourceFetcher : DataFetcher<Uri, Uri> {

    override fun fetch(data: Uri, holder: ContextHolder): Uri? {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && !data.authority.isNullOrEmpty() && data.pathSegments.size == 2) {
            val packageName: String = data.authority ?: ""
            val packageManager: PackageManager = holder.context.packageManager
            val resources: Resources = packageManager.getResourcesForApplication(packageName)
            val type: String = data.pathSegments[0]
            val name: String = data.pathSegments[1]
            val id: Int = resources.getIdentifier(name, type, packageName)
            check(id != 0) { "Invalid android.resource URI: $data" }
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
        } else {
            null
        }
    }

}
