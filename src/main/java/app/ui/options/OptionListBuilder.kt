/*
 * Fills a LazyListScope with one row per option, creating a single OptionItemRenderer per call and
 * letting it draw each index.
 */
package app.ui.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class OptionListBuilder<T>(
    private val options: List<SelectableItem<T>>,
    private val modifier: Modifier,
    private val onOptionClick: (SelectableItem<T>) -> Unit,
    private val itemContent: @Composable RowScope.(SelectableItem<T>) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val optionList = options
        val renderer = OptionItemRenderer(
            options = optionList,
            modifier = modifier,
            onOptionClick = onOptionClick,
            itemContent = itemContent
        )
        // A null key makes rows keyed by position; the content type is null for every row, so all
        // rows share one type for reuse.
        scope.items(
            count = optionList.size,
            key = null,
            contentType = { index -> NoOpOptionMapper(optionList[index]) },
        ) { index ->
            renderer.Render(index)
        }
    }
}
