// Stand-in: Play Core's runnable that runs a service call on its connection (shrunk name M7.k_2), binding first if needed.
package M7

import com.google.android.gms.tasks.TaskCompletionSource

class k_2(
    private val connection: t_2,
    private val source: TaskCompletionSource<*>,
    private val call: Runnable,
) : Runnable {
    override fun run() {
        try {
            connection.execute(call)
        } catch (e: Exception) {
            connection.b.a("error caused by %s", e)
            source.trySetException(e)
        }
    }
}
