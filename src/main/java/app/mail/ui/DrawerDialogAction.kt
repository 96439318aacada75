/*
 * Another kind-switched Function0. Kind 0 sets a boolean state to true, kind 1 passes RENAME to a
 * callback, kind 2 clears node.E0 and makes three calls on the node before returning true, kind 3
 * checks and converts the storage's produced path, and any other kind returns target.h().
 */
package app.mail.ui

import androidx.compose.runtime.MutableState
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.core.okio.c
import app.ui.dialog.MailBoxDialogState

internal class DrawerDialogAction(private val kind: Int, private val target: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as MutableState<Boolean>).value = true
            1 -> (target as Function1<MailBoxDialogState, Unit>).invoke(MailBoxDialogState.RENAME)
            2 -> {
                val node = target as I.n_2
                // E0 is cleared first, so the calls that follow already see it as null.
                node.E0.value = null
                A0.i.e(node).D()
                A0.i.e(node).C()
                A0.q.a(node)
                return true
            }
            3 -> {
                val storage = target as OkioStorage<*>
                val path = storage.c.invoke() as we.A_2
                // a root length of -1 means the path is relative
                if (xe.c_2.a(path) == -1) {
                    throw IllegalStateException(
                        "OkioStorage requires absolute paths, but did not get an absolute path from producePath = "
                                + storage.c + ", instead got " + path
                    )
                }
                // This is reached only for absolute paths.
                return we.A_2.a_2.a(path.a.y(), true)
            }
            else -> return (target as A.K_2).h()
        }
        return Unit
    }
}
