/*
 * Renders the settings screen as a lazy list with 16 dp side padding. Each group becomes one row
 * drawn by GroupItemContent, which gets the shared state, the full group list, the current Android
 * context and both callbacks. One last row, filled by SettingsItemsHolder, follows all the groups.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import settings.SettingsUiState

@Composable
fun GroupList(
    state: SettingsUiState,
    groups: List<SettingsGroupData>,
    navigateTo: (String) -> Unit,
    onSwitchCheckChangeListener: (Int, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read once here, in composable scope, and the same instance is passed to every
    // group row.
    val context = androidx.compose.ui.platform.LocalContext.current
    LazyColumn(
        modifier = modifier
            .padding(horizontal = 16.dp)
    ) {
        items(groups) {
            GroupItemContent(
                item = it,
                settingGroups = groups,
                state = state,
                context = context,
                onSwitchCheckChangeListener = onSwitchCheckChangeListener,
                navigateTo = navigateTo
            )
        }
        item { SettingsItemsHolder.settingsItemContent(this) }
    }
}
