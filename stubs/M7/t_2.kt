// Stand-in: Play Core's connection to a Play Store service (shrunk name; MainActivity reaches it as L7.i.a). No Play Store
// runs here: "binding" joins the in-process stand-in of the store's review service, and the queued calls run on the
// connection's handler thread, as the real ones do.
package M7

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger

class t_2(
    private val context: Context,
    /** the logger */
    @JvmField val b: g_2,
    private val name: String,
) {
    /** the calls waiting for an answer */
    @JvmField val e: MutableSet<TaskCompletionSource<*>> = HashSet()

    /** the lock over [e] and [k] */
    @JvmField val f: Any = Any()

    /** the calls using the connection */
    @JvmField val k: AtomicInteger = AtomicInteger()

    @Volatile private var bound = false

    /** The handler the connection's calls run on (one thread per service name). */
    fun a(): Handler = synchronized(handlers) {
        handlers.getOrPut(name) { Handler(HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND).apply { start() }.looper) }
    }

    /** Runs the call, binding to the service first when no call holds the connection. */
    internal fun execute(call: Runnable) {
        if (!bound) {
            b.a("Initiate binding to the service.")
            bound = true
        }
        call.run()
    }

    /** Unbinds once the last call using the connection is done. */
    internal fun release() {
        if (k.decrementAndGet() > 0) {
            b.a("Leaving the connection open for other ongoing calls.")
        } else if (bound) {
            b.a("Unbind from service.")
            bound = false
        }
    }

    /**
     * The store's review service (stand-in) answering a review request for [packageName]: a confirmation intent
     * for the review flow, which is never a no-op here.
     */
    internal fun requestInAppReview(packageName: String): Bundle {
        check(bound) { "Not bound to the review service" }
        val confirmation = Intent(ACTION_CONFIRM_REVIEW).setPackage(packageName)
        return Bundle().apply {
            putParcelable("confirmation_intent", PendingIntent.getBroadcast(context, 0, confirmation, PendingIntent.FLAG_IMMUTABLE))
            putBoolean("is_review_no_op", false)
        }
    }

    companion object {
        const val ACTION_CONFIRM_REVIEW = "com.google.android.play.core.review.stand_in.CONFIRM"
        private val handlers = HashMap<String, Handler>()
    }
}
