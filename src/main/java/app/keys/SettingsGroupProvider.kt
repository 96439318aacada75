/*
 * Builds the settings hub's menu as six groups, each a title resource with its items in display
 * order; only the account group changes with the account, and the other five are fixed.
 */
package app.keys

import app.R
import app.account3.AccountRepository
import app.settings.SettingsGroupData
import app.settings.SettingsItem

/**
 * The groups of the settings hub for the signed-in account. The recovery phrase and its e-mail
 * backup are offered only to accounts whose wallet is the app's own (MPC).
 */
class SettingsGroupProvider(private val accountRepository: AccountRepository) {

    /**
     * Builds a new list and reads the current account on each call, so calling it again after the
     * account changes picks up the new MPC flag; nothing is cached.
     */
    fun getSettingsGroups(): List<SettingsGroupData> {
        // With no current account the safe call yields null, and null == true is false, so a
        // missing account is treated like a non-MPC one.
        val isMpc = accountRepository.getCurrentAccount()?.isMpc == true
        // takeIf returns null for a non-MPC account and listOfNotNull drops it, so a non-MPC
        // account sees two account items (secondary e-mail and delete account), while an MPC
        // account sees four, with reveal keys and backup between those two. The notification and
        // mail items pass showSwitch = true by name and no string argument, which leaves that
        // argument to SettingsItem's default; every other item passes a string and false
        // positionally.
        return listOf(
            SettingsGroupData(
                R.string.settings_group_account,
                listOfNotNull(
                    SettingsItem(R.string.settings_secondary_email, R.drawable.ic_settings_email, "settings_secondary_email_screen", false),
                    SettingsItem(R.string.settings_reveal_keys, R.drawable.ic_settings_keys, "settings_reveal_keys_screen", false).takeIf { isMpc },
                    SettingsItem(R.string.settings_back_up_email, R.drawable.ic_settings_backup, "settings_back_up_email_screen", false).takeIf { isMpc },
                    SettingsItem(R.string.settings_delete_account, R.drawable.ic_delete_account, "settings_delete_account_screen", false),
                )
            ),
            SettingsGroupData(
                R.string.settings_group_aliases,
                listOf(
                    SettingsItem(R.string.settings_aliases_ens, R.drawable.ic_settings_alias, "settings_aliases_ens_screen", false),
                    SettingsItem(R.string.settings_aliases_unstoppable, R.drawable.ic_settings_alias, "settings_aliases_us_screen", false),
                    SettingsItem(R.string.settings_aliases_freename, R.drawable.ic_settings_alias, "settings_aliases_freename_screen", false),
                )
            ),
            SettingsGroupData(
                R.string.settings_group_privacy,
                listOf(
                    SettingsItem(R.string.settings_email_filter, R.drawable.ic_settings_filter, "settings_email_filter_screen", false),
                    SettingsItem(R.string.quiz_overlay_label, R.drawable.ic_settings_rewards, "settings_emc_rewards_screen", false),
                )
            ),
            SettingsGroupData(
                R.string.settings_group_notifications,
                listOf(
                    SettingsItem(R.string.settings_switch_push_notifications, R.drawable.ic_settings_push, showSwitch = true),
                    SettingsItem(R.string.settings_switch_email_notifications, R.drawable.ic_settings_email, showSwitch = true),
                )
            ),
            SettingsGroupData(
                R.string.settings_group_mail,
                listOf(
                    SettingsItem(R.string.settings_switch_encryption, R.drawable.ic_settings_keys, showSwitch = true),
                    SettingsItem(R.string.settings_switch_viral_link, R.drawable.ic_settings_link, showSwitch = true),
                    SettingsItem(R.string.settings_dark_theme, R.drawable.ic_settings_theme, showSwitch = true),
                )
            ),
            SettingsGroupData(
                R.string.settings_group_legal,
                listOf(
                    SettingsItem(R.string.settings_terms, R.drawable.ic_settings_legal, "https://company.example/legal/terms-and-conditions", false),
                    SettingsItem(R.string.settings_privacy_policy, R.drawable.ic_settings_legal, "https://company.example/legal/privacy-policy", false),
                )
            ),
        )
    }
}
