/*
 * Shows a gender selector field and its option dialog, with the same open-flag pattern as the
 * other pickers and no custom item content.
 */
package app.selector

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.settings2.Gender
import app.ui.items.SelectableGenderItem
import app.ui.options.OptionDialogs
import app.ui.options.SelectableItem

/**
 * onGenderSelected defaults to a no-op, so a caller that omits it still gets a working dialog that
 * closes on a choice without reporting it.
 */
@Composable
fun GenderList(
    genderItems: List<SelectableGenderItem>,
    onGenderSelected: (Gender) -> Unit = {},
) {
    val isDialogOpened = remember { mutableStateOf(false) }
    val genderLabel = stringResource(R.string.selection_option_gender_label)
    val selectHint = stringResource(R.string.selection_hint_gender)
    showSelector(
        title = genderLabel,
        hint = selectHint,
        item = genderItems.firstOrNull { it.selected },
        onClick = remember { { isDialogOpened.value = true } },
    )
    // The dialog is only composed while it is open
    if (isDialogOpened.value) {
        OptionDialogs.OptionDialog(
            onDismiss = remember { { isDialogOpened.value = false } },
            optionItems = genderItems,
            isVisible = false,
            showHeaderOnly = {},
            onSelectedItemWithExtraContent = remember(onGenderSelected) {
                { selectedOption: SelectableItem<Gender> ->
                    onGenderSelected.invoke(selectedOption.item)
                    // Cleared after reporting, so the dialog leaves composition and the next tap
                    // on the field composes it afresh.
                    isDialogOpened.value = false
                }
            },
        )
    }
}
