// Stand-in: material3's TabRow (shrunk name Q.p5_2.a), decompiled shape (colours as packed Longs, composer,
// changed flags, default mask); the slots are composable lambdas.
package Q

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import T.composable1
import androidx.compose.ui.Modifier
import T.anyColor
import T.isDefault
import T.runComposable

object p5_2 {
    /**
     * The changed flags are never read, so the caller's change flags do not reach TabRow; the
     * library's compiled TabRow uses these flags to decide whether it may skip recomposition.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        selectedTabIndex: Int,
        modifier: Modifier?,
        containerColor: Any?,
        contentColor: Any?,
        indicator: Any?,
        divider: Any?,
        tabs: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runComposable(composer) {
        val container = if (default.isDefault(2)) TabRowDefaults.primaryContainerColor else anyColor(containerColor)
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = if (default.isDefault(1) || modifier == null) Modifier else modifier,
            containerColor = container,
            contentColor = if (default.isDefault(3)) TabRowDefaults.primaryContentColor else anyColor(contentColor),
            indicator = if (default.isDefault(4) || indicator == null) { positions ->
                if (selectedTabIndex < positions.size) {
                    TabRowDefaults.SecondaryIndicator(with(TabRowDefaults) { Modifier.tabIndicatorOffset(positions[selectedTabIndex]) })
                }
            } else { positions -> composable1<List<TabPosition>>(indicator)(positions, currentComposer, 0) },
            divider = if (default.isDefault(5) || divider == null) { { androidx.compose.material3.HorizontalDivider() } }
            else divider as @Composable () -> Unit,
            tabs = tabs as @Composable () -> Unit,
        )
    }
}
