// Host stand-in: Crashlytics' log-line task (shrunk name A8.y_2): writes one line to the in-memory log.
package A8

class y_2(private val controller: CrashlyticsController, private val offset: Long, private val message: String) : Runnable {
    override fun run() { controller.logs.add(offset to message) }
}
