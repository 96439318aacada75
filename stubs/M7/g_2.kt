// Stand-in: Play Core's internal logger (shrunk name M7.g_2): a = the prefix of its lines, a(...) logs a line at info, b(...) formats one.
package M7

import android.os.Process
import android.util.Log
import java.util.IllegalFormatException
import java.util.Locale

class g_2(name: String) {
    /** The prefix of this logger's lines: the process's ids and the logger's name. */
    @JvmField val a: String = "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] $name"

    /** Logs the formatted line at info level under the PlayCore tag. */
    fun a(format: String, vararg args: Any?) {
        if (Log.isLoggable(TAG, Log.INFO)) Log.i(TAG, b(a, format, args))
    }

    companion object {
        const val TAG = "PlayCore"

        /** "prefix : text", the text formatted with the arguments (appended as a list when they don't fit). */
        @JvmStatic
        fun b(prefix: String, format: String, args: Array<out Any?>): String {
            val text = if (args.isEmpty()) format else try {
                String.format(Locale.US, format, *args)
            } catch (e: IllegalFormatException) {
                Log.e(TAG, "Unable to format $format", e)
                format + " [" + args.joinToString(", ") + "]"
            }
            return "$prefix : $text"
        }
    }
}
