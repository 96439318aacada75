/*
 * Sends each Timber log call to Android logcat under its matching priority and then to
 * Crashlytics. The message goes to the Crashlytics log with a one-letter priority label, and any
 * attached throwable is also recorded. The Crashlytics instance is resolved once when the tree is
 * built, and AccountRepositoryCollector reads it as well.
 */
package app.crashreporting

import timber.log.Timber
import A8.m_2
import A8.y_2
import A8.z_2
import android.annotation.SuppressLint
import android.util.Log
import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import serialization.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import w8.e_2

class CrashReportingTree : Timber.Tree() {
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * This lookup runs when the tree is constructed, so creating the tree throws if it returns
     * null.
     */
    internal val crashlytics =
        f_2.d().b(e_2::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

    @SuppressLint("LogNotTimber")
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {

        // Priorities outside the six Log constants match no branch and skip logcat, but they are
        // still sent to Crashlytics below.
        when (priority) {
            VERBOSE -> Log.v(tag, message, t)
            INFO -> Log.i(tag, message, t)
            WARN -> Log.w(tag, message, t)
            DEBUG -> Log.d(tag, message, t)
            ERROR -> Log.e(tag, message, t)
            ASSERT -> Log.wtf(tag, message, t)
        }

        // For example, a WARN call with message "Sync failed" is sent as "w: Sync failed".
        val priorityLabel = when (priority) {
            VERBOSE -> "v"
            DEBUG -> "d"
            INFO -> "i"
            WARN -> "w"
            ERROR -> "e"
            ASSERT -> "a"
            else -> "undefined"
        }

        // Queues the message on the Crashlytics log, stamped relative to its start time
        val labeledMessage = "$priorityLabel: $message"
        crashlytics.a.g.e.a(
            y_2(crashlytics.a.g, System.currentTimeMillis() - crashlytics.a.d, labeledMessage)
        )

        // Queues the throwable as a non-fatal report
        if (t != null) {
            // Unlike the log line above, this passes the absolute current time along with the
            // current thread.
            crashlytics.a.g.e.a(
                m_2(z_2(crashlytics.a.g, System.currentTimeMillis(), t, Thread.currentThread()))
            )
        }
    }
}
