/*
 * Lays out a column on modifier, adjusted with paddingValues and then with f_2.j using 16f three
 * times and 0.0f. The column holds a p5_2.a tab row and a D.o_2.a pager whose pages come from
 * AliasPagerContent. After the column, uiState.value.isLoading and
 * ComposableSingletons.loadingOverlay go to a_2.d from androidx.compose.animation. Two holders are
 * shared. pagerState (g0_2) supplies the selected index through n() to the tab row, indicator and
 * titles, and pager (PagerState) goes to the pager. TabClickAction, created per tab in
 * TabRowContent, updates both holders.
 */
package settings.aliases

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import T.*
import Hd.u0_2
import Q.p5_2
import T.H0_2
import T.N0_2
import T.g0_2
import T.j1_2
import T.j_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.RectangleShape
import t.O_2

class AliasesScreenContent(
    private val modifier: androidx.compose.ui.d_2,
    private val pager: PagerState,
    private val pagerState: g0_2,
    private val titles: List<String>,
    private val scope: CoroutineScope,
    private val uiState: State<AliasesState>,
    private val viewModel: AliasesViewModel,
) : (PaddingValues, j_2, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        c: j_2,
        p: Int,
    ) {
        // The c.H result is merged in only when bits 0xe of p are clear. For example, p = 16 with
        // c.H false gives 18, which passes the 0x5b check, and the body is skipped if c.r() is
        // true. p = 16 with c.H true gives 20, masked to 16, so the body runs.
        val changed = if ((p and 0xe) == 0) p or (if (c.H(paddingValues)) 4 else 2) else p
        if ((changed and 0x5b) == 18 && c.r()) {
            c.v()
        } else {
            val paddedModifier =
                androidx.compose.foundation.layout.f_2.e(
                    androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                    paddingValues,
                )
            val f = 16f
            val columnModifier = androidx.compose.foundation.layout.f_2.j(paddedModifier, f, f, f, 0.0f, 8)

            // Column layout: measure policy, node creation and content
            c.e(-483455358)
            val measurePolicy = z.o_2.a(Arrangement.Top, Alignment.Start, c)
            c.e(-1323940314)
            // keyHash is read before the node calls below, because the check further down compares
            // c.f() against this value.
            val keyHash = c.C()
            val localMap = c.x()
            val nodeFactory = A0.e_2.a_2.b_5
            val content = y0.u_2.a(columnModifier)
            // Any c.u() result that is not a Applier ends here with an exception, before any node is
            // created.
            if (c.u() !is Applier) {
                H0_2.c()
                throw NullPointerException()
            }
            c.q()
            if (c.l()) {
                c.s(nodeFactory)
            } else {
                c.z()
            }
            j1_2.b(A0.e_2.a_2.e, c, measurePolicy)
            j1_2.b(A0.e_2.a_2.d_4, c, localMap)
            val setKeyHash = A0.e_2.a_2.f
            // u0_2.c runs when c.l() is true or when c.f() no longer equals keyHash, and otherwise
            // it is skipped.
            if (c.l() || c.f() != keyHash) {
                u0_2.c(keyHash, c, keyHash, setKeyHash)
            }
            d9.n_2.i(0, content, N0_2(c), c, 2058660585)

            // The selected index from pagerState.n() is the same value TabIndicatorContent uses to
            // index tabPositions, so it must stay within the indices of titles.
            val selectedTab = pagerState.n()
            val background = l0.u_2.h
            // The background colour l0.u_2.h is used both for the row's modifier and as the row's
            // own colour argument. TabRowContent applies it again to each tab.
            p5_2.a(
                selectedTab,
                androidx.compose.foundation.c_2.b(
                    androidx.compose.foundation.layout.g_2.e(modifier, 1.0f),
                    background,
                    RectangleShape,
                ),
                background,
                0L,
                b0.b_2.b(c, -1530891267, TabIndicatorContent(pagerState)),
                ComposableSingletons.tabDivider,
                b0.b_2.b(c, 1648371197, TabRowContent(titles, pagerState, scope, pager)),
                c,
                1794432,
                8,
            )
            // The pager receives pager, not pagerState. TabClickAction is the place where both are
            // updated together for a tab click.
            D.o_2.a(
                pager, null, null, null, 0, 0.0f, null, null, false, false, null, null,
                b0.b_2.b(c, 99607400, AliasPagerContent(modifier, uiState, viewModel)),
                c, 0, 384, 4094,
            )
            // The tab row and pager sit between the opening calls above and these four calls. The
            // loading overlay is emitted only after these four calls.
            c.F()
            c.G()
            c.F()
            c.F()

            // isLoading is read from uiState.value each time this lambda runs, and the result is
            // passed as the first argument.
            androidx.compose.animation.a_2.d(
                uiState.value.isLoading,
                null,
                O_2.d(null, 0.0f, 3),
                O_2.e(null, 3),
                null,
                ComposableSingletons.loadingOverlay,
                c,
                200064,
                18,
            )
        }
    }
}
