// Stand-in: androidx.activity's ActivityResult members under their shrunk names (a the result code,
// b the data), as the merged callback holder in this package reads them.
package app.core

import androidx.activity.result.ActivityResult
import android.content.Intent

internal val ActivityResult.a: Int get() = resultCode
internal val ActivityResult.b: Intent? get() = data
