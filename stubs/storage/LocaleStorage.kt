// Stand-in for AppCompat's merged AppLocalesStorageHelper: the app's locales kept in its own file.
package storage

import android.content.Context
import java.io.File

object LocaleStorage {
    private const val FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"

    /** The language tags stored for the app ("" when none), e.g. "en-US,fr". */
    fun readLocales(context: Context): String {
        val file = File(context.filesDir, FILE)
        if (!file.exists()) return ""
        val text = file.readText()
        return Regex("application_locales=\"([^\"]*)\"").find(text)?.groupValues?.get(1) ?: ""
    }
}
