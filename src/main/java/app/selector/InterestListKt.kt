/*
 * Shows the interest question, the interest options through showOptions and, on request, an
 * options dialog for changing them. A remembered flag links the two parts: the showOptions click
 * handler sets it, and the dialog is composed only while it is true. Both the showOptions item
 * handler and the dialog's onDone pass the item's entity to onInterestToggled.
 */
package app.selector

import app.R
import Q.*
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost
import app.settings2.InterestEntity
import app.ui.items.InterestsUiItem
import androidx.compose.foundation.layout.Spacer
import app.text2.showOptions
import app.ui.options.OptionDialogs
import Q.A2_2
import Q.S5_2

@Composable
fun InterestList(interestItems: List<InterestsUiItem>, onInterestToggled: (InterestEntity) -> Unit) {
    // remember keeps the flag across recompositions, and it starts false whenever InterestList
    // enters the composition.
    var showInterestSelector by remember { mutableStateOf(false) }

    Spacer(g_2.f(Modifier, 16.dp))
    S5_2.b(stringResource(R.string.question), color = ThemeHost.getLocalColorScheme().current.blackOnLightWhiteOnDark, style = A2_2.b().i)

    Spacer(g_2.f(Modifier, 8.dp))


    showOptions(
        stringResource(R.string.selected_option),
        interestItems,
        { showInterestSelector = true },
        { onInterestToggled(it.getItem()) }
    )

    // Done is disabled while no interest is selected, and only dismiss or cancel clear the flag,
    // because onDone leaves it set.
    if (showInterestSelector) {
        // Multi-select dialog: toggling an item does not close it
        OptionDialogs.showOptionsDialog(
            onDismiss = { showInterestSelector = false },
            options = interestItems,
            disableDoneWhenNoneSelected = true,
            onCancel = { showInterestSelector = false },
            onDone = { onInterestToggled(it.getItem()) }
        )
    }
}
