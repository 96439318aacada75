package app.ui.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The option sheet under the names the pickers call it by: OptionDialog (a single pick reported
 * through onSelectedItemWithExtraContent) and showOptionsDialog (a pick or toggle reported through
 * onDone, with a confirm label that runs onCancel when disableDoneWhenNoneSelected is set).
 */
object OptionDialogs {
    @Composable
    fun <T> OptionDialog(
        onDismiss: () -> Unit,
        optionItems: List<SelectableItem<T>>,
        isVisible: Boolean,
        showHeaderOnly: () -> Unit,
        onSelectedItemWithExtraContent: (SelectableItem<T>) -> Unit,
        content: (@Composable (RowScope, SelectableItem<T>, String) -> Unit)? = null,
    ) = app.ui.options.OptionDialog(
        onDismissRequest = onDismiss,
        options = optionItems,
        showTitle = isVisible,
        onConfirmClick = showHeaderOnly,
        onOptionClick = onSelectedItemWithExtraContent,
        content = content?.let { slot ->
            val rowSlot: @Composable RowScope.(SelectableItem<T>) -> Unit = { item -> slot(this, item, item.title) }
            rowSlot
        } ?: defaultTitleSlot,
    )

    @Composable
    fun <T> showOptionsDialog(
        onDismiss: () -> Unit,
        options: List<SelectableItem<T>>,
        disableDoneWhenNoneSelected: Boolean,
        onCancel: () -> Unit,
        onDone: (SelectableItem<T>) -> Unit,
    ) = app.ui.options.OptionDialog(
        onDismissRequest = onDismiss,
        options = options,
        showTitle = disableDoneWhenNoneSelected,
        onConfirmClick = onCancel,
        onOptionClick = onDone,
    )

    @Composable
    fun OptionText(text: String, modifier: Modifier = Modifier) = app.ui.options.OptionText(text, modifier)
}
