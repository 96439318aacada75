/*
 * Draws one generic list item as a ListItemRow with 2 dp of horizontal padding. The click and flag
 * callbacks are passed through unchanged, so the row alone decides when each one fires.
 */
package app.mailbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.item.UiListItem

@Composable
internal fun LazyItemScope.ItemContent(
    item: UiListItem,
    onClicked: (UiListItem) -> Unit,
    onFlagged: (UiListItem) -> Unit
) {

    ListItemRow(
        item = item,
        modifier = Modifier.padding(horizontal = 2.dp),
        onClicked = onClicked,
        onFlagged = onFlagged
    )

}
