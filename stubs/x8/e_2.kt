// Stand-in: Crashlytics' Logger under its shrunk name (e_2.a the instance; b debug, d warning), on android.util.Log.
package x8

import android.util.Log

class e_2 private constructor(private val tag: String) {
    fun b(text: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, text, null)
    }

    fun d(text: String, throwable: Throwable?) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, text, throwable)
    }

    companion object {
        @JvmField
        val a = e_2("FirebaseCrashlytics")
    }
}
