/*
 * Emits one l5_2.b tab per title, in list order. Each tab gets a TabClickAction and a
 * TabTitleContent for its index, and is selected when that index equals pagerState.n(). The list
 * position therefore ties each title to a pager page, so titles must be in page order.
 */
package settings.aliases

import T.*
import D.G_2
import Q.l5_2
import T.g0_2
import T.j_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.RectangleShape

class TabRowContent(
    private val titles: List<String>,
    private val pagerState: g0_2,
    private val scope: CoroutineScope,
    private val pager: G_2,
) : (j_2, Int) -> Unit {
    override fun invoke(
        c: j_2,
        p: Int,
    ) {
        if ((p and 0xb) == 2 && c.r()) {
            c.v()
        } else {
            titles.forEachIndexed { index, title ->
                val selected = index == pagerState.n()
                // Every tab gets the same modifier built from l0.u_2.h and RectangleShape, the
                // colour AliasesScreenContent also uses behind the whole row.
                val modifier =
                    androidx.compose.foundation.c_2.b(
                        androidx.compose.ui.d_2.a_2.a,
                        l0.u_2.h,
                        RectangleShape,
                    )
                l5_2.b(
                    24960,
                    488,
                    0L,
                    0L,
                    TabClickAction(index, scope, pagerState, pager),
                    b0.b_2.b(c, -1278807991, TabTitleContent(index, title, pagerState)),
                    null,
                    c,
                    modifier,
                    null,
                    selected,
                    false,
                )
            }
        }
    }
}
