/*
 * Builds cache keys from Uri data. android.resource URIs also get the night-mode bits of the
 * current uiMode appended, so day and night variants get separate keys.
 */
package app.image

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.ContextHolder

class UriCacheKeyer : CacheKeyer {
    override fun key(data: Any, options: ContextHolder): String {
        // Any data that is not a Uri throws ClassCastException here.
        val uri = data as Uri
        // Resource URIs can resolve to different resources depending on night mode.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString() + "-" + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
