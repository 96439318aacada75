// Host stand-in: Crashlytics' wrapper that runs a report task on its worker (shrunk name A8.m_2).
package A8

class m_2(private val task: z_2) : Runnable {
    override fun run() { task.call() }
}
