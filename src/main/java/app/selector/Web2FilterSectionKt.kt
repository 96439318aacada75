/*
 * Shows a labelled selector row for the age-range filter and, after a tap, a dialog that lists
 * every AgeRange value under its localized label. One remembered flag controls whether the dialog
 * is open. The row's callback sets it, and both dismissing the dialog and picking an option clear
 * it. Picking an option first reports the chosen AgeRange to the caller and then closes the
 * dialog.
 */
package app.selector

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.settings2.AgeRange
import app.ui.items.Web2FilterOption
import app.ui.options.OptionDialog
import app.ui.options.SelectableItem

@Composable
fun Web2FilterSection(
    selectedOption: Web2FilterOption?,
    onOptionSelected: (AgeRange) -> Unit,
) {
    var showSelectPlatform by remember { mutableStateOf(false) }
    val firstLabel = stringResource(R.string.web2_filter_title)
    val nextLabel = stringResource(R.string.web2_filter_desc)
    // With no keys, remember keeps this one lambda across recompositions, so showSelector always
    // receives the same callback instance.
    val openDialog = remember {
        {
            showSelectPlatform = true
        }
    }
    showSelector(
        firstLabel,
        nextLabel,
        selectedOption,
        openDialog,
    )

    if (showSelectPlatform) {
        val dismissDialog = remember {
            {
                showSelectPlatform = false
            }
        }

        // The list is rebuilt on every recomposition while the dialog is open. When selectedOption
        // is null, no entry is marked as selected.
        val options = AgeRange.entries.map {
            Web2FilterOption(
                it,
                stringResource(id = it.web2FilterLabelRes()),
                selectedOption?.item == it,
            )
        }

        // Keying on onOptionSelected swaps in a new lambda when the caller passes a new callback,
        // so a stale callback is never invoked.
        val onSelect = remember(onOptionSelected) {
            { it: SelectableItem<AgeRange> ->
                val filter = it.item as AgeRange
                onOptionSelected(filter)
                showSelectPlatform = false
            }
        }

        OptionDialog(
            onDismissRequest = dismissDialog,
            options = options,
            false,
            {},
            onOptionClick = onSelect,
        )
    }
}

/**
 * The when covers every AgeRange value, so adding a value breaks compilation until it gets a label
 * here.
 */
fun AgeRange.web2FilterLabelRes(): Int
    = when (this) {
        AgeRange.FREE -> R.string.common_all
        AgeRange.FREE_ADULT -> R.string.category_non_member
        AgeRange.MEMBER -> R.string.category_member
    }

/** The same label as AgeRange.web2FilterLabelRes(), for callers that pass the value. */
@JvmName("web2FilterLabelResOf")
fun web2FilterLabelRes(value: AgeRange): Int = value.web2FilterLabelRes()
