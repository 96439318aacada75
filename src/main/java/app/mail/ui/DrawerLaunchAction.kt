/*
 * A kind-switched Function0: kind 0 launches toggleDrawerCoroutine on the given scope, and kinds
 * above 2 pass target.n() plus one, wrapped by the array size, to k, so with three entries index 2
 * becomes 0.
 */
package app.mail.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import T.k
import T.n

internal class DrawerLaunchAction(private val kind: Int, private val target: Any?, private val extra: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as CoroutineScope).launch { toggleDrawerCoroutine(extra as DrawerState) }
            1 -> {
                // Kind 1 returns target when it is non-null, else a value built from extra.n1(),
                // or null when n1() returns null.
                var b = target as k0.d_2?
                if (b == null) {
                    b = (extra as E.f_2).n1()?.let {
                        val size = Hd.s0_2.C(it.a())
                        Dg.b_2.e(k0.c_2.b, size)
                    }
                }
                return b
            }
            2 -> T.k_2.K(target as T.k_2, (extra as T.e0_2).a, extra.g, extra.b)
            else -> (target as T.g0_2).k((target.n() + 1) % (extra as Array<*>).size)
        }
        return Unit
    }
}
