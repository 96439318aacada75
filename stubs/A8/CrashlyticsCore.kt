// Host stand-in: the Crashlytics core and controller the crash-reporting tree writes to; an in-memory record instead of report files.
package A8

import java.util.Collections

class CrashlyticsCore {
    /** startTime */
    @JvmField val d: Long = System.currentTimeMillis()
    /** controller */
    @JvmField val g: CrashlyticsController = CrashlyticsController()
}

class CrashlyticsController {
    /** The background worker: the stand-in runs each task at once, in order. */
    @JvmField val e: Worker = Worker()
    /** userMetadata */
    @JvmField val d: B8.UserMetadata = B8.UserMetadata(e)

    /** Log lines as written: (milliseconds since start, "p: message") */
    val logs: MutableList<Pair<Long, String>> = Collections.synchronizedList(mutableListOf())
    /** Non-fatal reports as written: (wall-clock time, throwable, thread name) */
    val nonFatals: MutableList<Triple<Long, Throwable, String>> = Collections.synchronizedList(mutableListOf())
}

class Worker {
    /** submit */
    @Synchronized fun a(task: Runnable) = task.run()
}
