// Stand-in: Play Core's completion listener of a service call (shrunk name M7.i): the finished call leaves the connection.
package M7

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class i(private val connection: t_2, private val source: TaskCompletionSource<*>) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        synchronized(connection.f) { connection.e.remove(source) }
        connection.a().post { connection.release() }
    }
}
