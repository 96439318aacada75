/*
 * Renders one settings group as a titled column of IconPreference rows. Switch rows take their
 * current value from isChecked, which matches the row's title string id against the
 * SettingsUiState. Switch changes and taps leave through the two callbacks, wrapped per setting.
 */
package app.settings

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import settings.SettingsUiState
import store.Mode

/**
 * One group of the settings hub: its title, then its rows. A switch row shows the state's value
 * for it and reports changes with its title id; any other row opens its page or address.
 */
@Composable
fun GroupItemContent(
    item: SettingsGroupData,
    settingGroups: List<SettingsGroupData>,
    state: SettingsUiState,
    context: Context,
    onSwitchCheckChangeListener: (Int, Boolean) -> Unit,
    navigateTo: (String) -> Unit,
) {
    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(
            text = stringResource(item.groupTitle),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleSmall,
        )
        // showSwitch is nullable, so the == true check gives a checked value only to switch rows;
        // arrow rows and plain rows get null.
        item.groupItems.forEach { setting ->
            IconPreference(
                icon = painterResource(setting.icon),
                title = stringResource(setting.index),
                showSwitch = setting.showSwitch,
                onSwitchCheckChange = SwitchCheckListener(onSwitchCheckChangeListener, setting),
                onClick = UrlClickAction(setting, navigateTo),
                switchChecked = if (setting.showSwitch == true) isChecked(setting.index, state, context) else null,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Compares this group with the list's last element. An empty list yields null, so no extra
        // spacer is added.
        if (item == settingGroups.lastOrNull()) Spacer(modifier = Modifier.height(8.dp))
    }
}

/** The value a switch row shows; null while the value is not loaded yet. */
private fun isChecked(titleRes: Int, state: SettingsUiState, context: Context): Boolean? = when (titleRes) {
    // Rows are matched by their title string id; a switch row whose title is not listed here shows
    // null.
    R.string.settings_switch_push_notifications -> state.arePushNotificationsEnabled
    R.string.settings_switch_email_notifications -> state.areEmailNotificationsEnabled
    R.string.settings_switch_encryption -> state.isEmailEncryptionEnabled
    R.string.settings_switch_viral_link -> state.isViralLinkEnabled
    // Under any preference other than DARK or LIGHT, the system's night mode decides. The infix
    // and binds tighter than ==, so uiMode is masked before the comparison.
    R.string.settings_dark_theme -> when (state.themePreference) {
        Mode.DARK -> true
        Mode.LIGHT -> false
        else -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
    else -> null
}
