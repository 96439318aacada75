package app.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the settings hub. [index] is the title's string id; the switch callback reports it,
 * and the hub matches on it. [url] is the page route or the web address a tap opens; [showSwitch]
 * as in IconPreference (true a switch, false an arrow, null nothing).
 */
data class SettingsItem(
    @StringRes val index: Int,
    @DrawableRes val icon: Int,
    val url: String? = null,
    val showSwitch: Boolean? = null,
)
