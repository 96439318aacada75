/*
 * Shows the current language through showSelector and opens an options dialog when that is
 * clicked. A remembered flag controls the dialog: dismissing clears it, and onDone passes the
 * picked item's entity to onLanguageSelected before clearing it. The callback defaults to
 * LanguageNoOpSelect, so callers may leave it out.
 */
package app.selector

import app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.settings2.LanguageEntity
import app.ui.items.LanguageUiItem
import app.ui.options.OptionDialogs

@Composable
fun LanguageList(languageItems: List<LanguageUiItem>, onLanguageSelected: (LanguageEntity) -> Unit = LanguageNoOpSelect) {
    var showLanguageSelector by remember { mutableStateOf(false) }
    // If no item is selected, showSelector gets null; if several are, only the first is shown.
    val selectedLanguage = languageItems.firstOrNull { it.isSelected }

    showSelector(
        stringResource(R.string.interested_language),
        stringResource(R.string.selected_language_option),
        item = selectedLanguage,
        onClick = { showLanguageSelector = true }
    )

    if (showLanguageSelector) {
        // onCancel is LanguageNoOpAction, so cancelling leaves the flag set, and Done stays
        // enabled with nothing selected.
        OptionDialogs.showOptionsDialog(
            onDismiss = { showLanguageSelector = false },
            options = languageItems,
            disableDoneWhenNoneSelected = false,
            onCancel = LanguageNoOpAction,
            onDone = {
                onLanguageSelected(it.getItem())
                showLanguageSelector = false
            }
        )
    }
}
