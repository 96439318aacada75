/*
 * Presents the NFT display mode as a selector row that opens a dialog with one option per Mode
 * value, each shown with its label. A remembered flag is turned on by the row's callback and
 * turned off again by dismissing the dialog or by choosing a mode. When a mode is chosen, the
 * caller receives the Mode first and the dialog closes afterwards.
 */
package app.selector

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.settings2.Mode
import app.ui.items.Web3FilterOption
import app.ui.options.OptionDialog
import app.ui.options.SelectableItem

@Composable
fun Web3FilterSection(
    selectedOption: Web3FilterOption?,
    onOptionSelected: (Mode) -> Unit,
) {
    var showSelectPlatform by remember { mutableStateOf(false) }
    val firstLabel = stringResource(R.string.web3_filter_title)
    val nextLabel = stringResource(R.string.web3_filter_desc)
    // This is remembered without keys, so the open callback keeps the same identity across
    // recompositions.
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

        // The options are recomputed on each recomposition while the dialog is open. An entry is
        // marked selected only when its Mode equals selectedOption's item.
        val options = Mode.entries.map {
            Web3FilterOption(
                it,
                stringResource(id = it.web3FilterLabelRes()),
                selectedOption?.item == it,
            )
        }

        // The lambda is rebuilt only when onOptionSelected changes, so the latest caller callback
        // is used.
        val onSelect = remember(onOptionSelected) {
            { it: SelectableItem<Mode> ->
                val filter = it.item as Mode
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
 * Because this when is exhaustive over Mode, any new Mode value must be given a label resource
 * here.
 */
fun Mode.web3FilterLabelRes(): Int
    = when (this) {
        Mode.ONLY -> R.string.nfts_only
        Mode.INCLUDE -> R.string.nfts_include
        Mode.EXCLUDE -> R.string.nfts_exclude
    }

/** The same label as Mode.web3FilterLabelRes(), for callers that pass the value. */
@JvmName("web3FilterLabelResOf")
fun web3FilterLabelRes(value: Mode): Int = value.web3FilterLabelRes()
