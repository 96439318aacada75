/*
 * Holds the default row slots for option lists; both show the item title as one ellipsized line
 * with weight 0.9 in its row.
 */
package app.ui.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val defaultTitleSlot: @Composable RowScope.(item: SelectableItem<*>) -> Unit = {
    OptionText(text = it.title, modifier = Modifier.weight(.9f))
}
internal val defaultSubtitleSlot: @Composable RowScope.(item: SelectableItem<*>) -> Unit = {
    OptionText(it.title, Modifier.weight(.9f))
}
