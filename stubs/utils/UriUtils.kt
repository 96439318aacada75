// Stand-in for Coil's isAssetUri (coil.util): file:///android_asset/... URIs.
package utils

import android.content.ContentResolver
import android.net.Uri

fun Uri.isAssetUri(): Boolean =
    scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
