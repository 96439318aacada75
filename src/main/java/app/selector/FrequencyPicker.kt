/*
 * Shows a monthly frequency selector field and its option dialog with the same open-flag pattern
 * as the other pickers. No custom content is passed, so the field and the dialog use their default
 * item rendering. Picking an option reports its NumericSelectionEntity and closes the dialog. The
 * shown value stays whichever item the caller marks selected.
 */
package app.selector

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.settings2.NumericSelectionEntity
import app.ui.items.NumericSelectionUiItem
import app.ui.options.OptionDialogs
import app.ui.options.SelectableItem

@Composable
fun FrequencyList(
    frequencyItems: List<NumericSelectionUiItem>,
    onMonthlyFrequencySelected: (NumericSelectionEntity) -> Unit,
) {
    val isDialogOpened = remember { mutableStateOf(false) }
    val frequencyLabel =
        stringResource(R.string.selection_option_monthly_frequency_label)
    val selectHint = stringResource(R.string.selection_hint_monthly_frequency)
    showSelector(
        title = frequencyLabel,
        hint = selectHint,
        item = frequencyItems.firstOrNull { it.selected },
        onClick = remember { { isDialogOpened.value = true } },
    )
    // The dialog is only composed while it is open
    if (isDialogOpened.value) {
        // The choice handler is rebuilt only when onMonthlyFrequencySelected changes, so a new
        // callback from the caller is not missed and a stable one is not wrapped again on each
        // recomposition.
        OptionDialogs.OptionDialog(
            onDismiss = remember { { isDialogOpened.value = false } },
            optionItems = frequencyItems,
            isVisible = false,
            showHeaderOnly = {},
            onSelectedItemWithExtraContent = remember(onMonthlyFrequencySelected) {
                { selectedOption: SelectableItem<NumericSelectionEntity> ->
                    onMonthlyFrequencySelected.invoke(selectedOption.item)
                    isDialogOpened.value = false
                }
            },
        )
    }
}
