/*
 * Stacks content in a column aligned to the top and start, padded by window insets (the navigation
 * bars by default) so children stay clear of system bars.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LayoutContent(
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = WindowInsets.navigationBars,
    content: @Composable ColumnScope.() -> Unit
) {
    // The inset padding is applied after the caller's modifier, so any size or background set
    // there also covers the inset area.
    Column(
        modifier = modifier
            .windowInsetsPadding(windowInsets),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
