// Stand-in: Crashlytics' Logger under its shrunk name (a is the shared logger; b logs debug, d a warning), on android.util.Log.
package x8

import android.util.Log

class e_2 private constructor(private val tag: String) {
    fun b(message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message, null)
    }

    fun d(message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    companion object {
        @JvmField
        val a = e_2("FirebaseCrashlytics")
    }
}
