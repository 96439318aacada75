/*
 * Takes the TabPosition at index pagerState.n() and wraps it in o5_2, combined with
 * NoInspectorInfo through androidx.compose.ui.b_2. It then passes that, 2f and the theme's
 * primaryButton colour to n5_2.a's a method.
 */
package settings.aliases

import androidx.compose.material3.TabPosition
import T.*
import androidx.compose.ui.platform.NoInspectorInfo
import Q.n5_2
import Q.o5_2
import T.g0_2
import T.j_2
import app.mail2.ThemeHost

class TabIndicatorContent(
    private val pagerState: g0_2,
) : (List<TabPosition>, j_2, Int) -> Unit {
    override fun invoke(
        tabPositions: List<TabPosition>,
        c: j_2,
        p: Int,
    ) {
        val indicator = n5_2.a
        // Indexing throws if n() is negative or not below tabPositions.size, so the selection must
        // stay within the tab count.
        val tabPos = tabPositions[pagerState.n()]
        val inspectorInfo = NoInspectorInfo
        val offset = o5_2(tabPos)
        indicator.a(
            androidx.compose.ui.b_2(inspectorInfo, offset),
            2f,
            ThemeHost.colors(c).primaryButton,
            c,
            48,
            0,
        )
    }
}
