/*
 * Builds a selectable option list and a bottom-sheet dialog around it. OptionDialog opens a
 * ModalBottomSheet, can show a confirm action where the drag handle would go, and hands its body
 * to OptionList. OptionList passes the options, click callback and row slot to OptionListBuilder,
 * which fills a LazyColumn. The caller owns the selection: taps are only reported through
 * onOptionClick, and the list is redrawn from the options it is given.
 */
package app.ui.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost
import app.theme.confirmActionColor

/**
 * Shows one line of bodyLarge text in the theme's option color, ellipsized when too long; the
 * default row slots use it.
 */
@Composable
fun OptionText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = ThemeHost.localColorScheme.current.blue900OnLightBlue100OnDark,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> OptionDialog(
    onDismissRequest: () -> Unit,
    options: List<SelectableItem<T>>,
    showTitle: Boolean,
    onConfirmClick: () -> Unit,
    onOptionClick: (SelectableItem<T>) -> Unit,
    content: @Composable RowScope.(SelectableItem<T>) -> Unit = defaultTitleSlot,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height; when showTitle is false
    // the drag-handle slot stays empty, so no handle is drawn.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = {
            if (showTitle) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The confirm action shows the string resource's text in upper case, aligned
                    // right; remember keeps one ConfirmClickAction per onConfirmClick, so the
                    // click handler is not rebuilt on each recomposition.
                    Text(
                        text = stringResource(2131952282).uppercase(),
                        modifier = Modifier.clickable(
                            onClick = remember(onConfirmClick) { ConfirmClickAction(onConfirmClick) }
                        ),
                        color = confirmActionColor,
                    )
                }
            }
        },
    ) {
        OptionList(
            options = options,
            onOptionClick = onOptionClick,
            content = content
        )
    }
}

@Composable
fun <T> OptionList(
    options: List<SelectableItem<T>>,
    onOptionClick: (SelectableItem<T>) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(SelectableItem<T>) -> Unit = defaultSubtitleSlot,
) {
    // The same modifier goes to every row through the builder and to the LazyColumn itself, so a
    // caller's modifier takes effect at both levels.
    val buildOptionsContent = OptionListBuilder(
        options = options,
        modifier = modifier,
        onOptionClick = onOptionClick,
        itemContent = content
    )

    // Padding comes first and navigation-bar insets second, so the last rows can scroll clear of
    // the system bar.
    LazyColumn(
        modifier = modifier
            .padding(16.dp)
            .navigationBarsPadding(),
        content = buildOptionsContent
    )
}
