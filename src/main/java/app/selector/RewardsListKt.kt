/*
 * Shows the current reward rate through showSelector and opens an options dialog when that is
 * clicked. A remembered flag controls the dialog: dismissing clears it, and onDone passes the
 * picked item's entity to onRewardRatesSelected before clearing it.
 */
package app.selector

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.settings2.NumericSelectionEntity
import app.ui.items.NumericSelectionUiItem
import app.ui.options.OptionDialogs

@Composable
fun RewardsList(rewardsItems: List<NumericSelectionUiItem>, onRewardRatesSelected: (NumericSelectionEntity) -> Unit) {
    var showRewardRatesSelector by remember { mutableStateOf(false) }
    // If no rate is selected, showSelector gets null; if several are, only the first is shown.
    val selectedRate = rewardsItems.firstOrNull { it.isSelected }

    showSelector(
        stringResource(R.string.interested_rewards),
        stringResource(R.string.selected_rewards_option),
        item = selectedRate,
        onClick = { showRewardRatesSelector = true }
    )

    if (showRewardRatesSelector) {
        // onCancel is RewardsNoOpAction, so cancelling leaves the flag set, and Done stays enabled
        // with nothing selected.
        OptionDialogs.showOptionsDialog(
            onDismiss = { showRewardRatesSelector = false },
            options = rewardsItems,
            disableDoneWhenNoneSelected = false,
            onCancel = RewardsNoOpAction,
            onDone = {
                onRewardRatesSelected(it.getItem())
                showRewardRatesSelector = false
            }
        )
    }
}
