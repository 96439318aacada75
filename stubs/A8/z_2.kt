// Host stand-in: Crashlytics' non-fatal report task (shrunk name A8.z_2): records the throwable in memory.
package A8

import java.util.concurrent.Callable

class z_2(
    private val controller: CrashlyticsController,
    private val time: Long,
    private val throwable: Throwable,
    private val thread: Thread,
) : Callable<Unit> {
    override fun call() { controller.nonFatals.add(Triple(time, throwable, thread.name)) }
}
