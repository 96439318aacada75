/*
 * Groups settings items under a title given as a string resource id.
 */
package app.settings

import androidx.annotation.StringRes

data class SettingsGroupData(
    @StringRes val groupTitle: Int,
    val groupItems: List<SettingsItem>
)
