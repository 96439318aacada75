/*
 * Draws t4_2.b with the stored SnackbarHostState. When p masked with 0xb equals 2 and c.r() is
 * true, only c.v() runs instead.
 */
package settings.aliases

import androidx.compose.material3.SnackbarHostState
import Q.t4_2
import T.*
import T.j_2

class NavIconContent(
    private val navController: SnackbarHostState,
) : (j_2, Int) -> Unit {
    override fun invoke(
        c: j_2,
        p: Int,
    ) {
        if ((p and 0xb) == 2 && c.r()) {
            c.v()
        } else {
            t4_2.b(navController, null, null, c, 6, 6)
        }
    }
}
