/*
 * Wraps a SharedPreferences instance and brings its stored schema version up to CURRENT_VERSION as
 * soon as an instance is built. The init block reads the version and runs the matching upgrade
 * step. When no version exists or a step throws, it clears everything, and it then writes
 * CURRENT_VERSION. Upgrades therefore finish before any caller can reach getStringOrEmpty,
 * putString or clearAll.
 */
package store

import logging.Logger2
import android.content.SharedPreferences
import app.walletconnect.AccountType

class SecurePreferencesDataStore internal constructor(
    val prefs: SharedPreferences
) {
    fun getStringOrEmpty(key: String): String
    {
        return prefs.getString(key, "") ?: ""
    }
    /**
     * Maps the stored legacy provider name to an AccountType and stores only its isMpc flag under
     * WALLET_IS_MPC, removing the legacy key. An unrecognised name leaves both keys untouched, yet
     * init still marks the store as version 2 afterwards.
     */
    private fun upgradeFromVersion1ToVersion2() {
        val legacyWalletProvider = getStringOrEmpty(LEGACY_WALLET_PROVIDER)

        Logger2.w("[upgradeFromVersion1ToVersion2] - legacyWalletProvider: $legacyWalletProvider")
        if (legacyWalletProvider.isNotEmpty()) {
            val accountType = when {
                legacyWalletProvider == "Metamask" || legacyWalletProvider == "Metamask Wallet" -> AccountType.METAMASK
                legacyWalletProvider == "Trust" || legacyWalletProvider == "Trust Wallet" -> AccountType.TRUST
                legacyWalletProvider == "Rainbow" || legacyWalletProvider == "Rainbow Wallet" -> AccountType.RAINBOW
                // Only OTHER is matched by its enum name. The other three types accept two
                // spellings each: for example, "Trust" and "Trust Wallet" both give TRUST.
                legacyWalletProvider == AccountType.OTHER.name -> AccountType.OTHER
                else -> null
            }

            if(accountType != null) {
                with(prefs.edit()) {
                    putBoolean(WALLET_IS_MPC, accountType.isMpc)
                    remove(LEGACY_WALLET_PROVIDER)
                    apply()
                }
                Logger2.w("[upgradeFromVersion1ToVersion2] - migrated successfully")

            }
        } else {
            Logger2.w("[upgradeFromVersion1ToVersion2] - nothing to do")
        }
    }

    /**
     * Clears the datastore. Used when no version is stored yet
     * and when an upgrade fails.
     */
    private fun upgradeFromVersion0ToVersion1() {
        Logger2.w("[upgradeFromVersion0ToVersion1] Resetting datastore.")
        clearAll()
    }

    fun clearAll() {
        Logger2.w( "Prefs: Clearing all preferences!")
        with(prefs.edit()) {
            clear()
            if (!commit()) {
                // Fall back to an asynchronous write if the synchronous commit fails.
                apply()
            }
        }

        //reset the version when clearing
        with(prefs.edit()) {
            putInt(KEY_VERSION, CURRENT_VERSION)
            apply()
        }
    }

    fun putString(key: String, value: String?) {
        with(prefs.edit()) {
            putString(key, value)
            apply()
        }
    }

    init {
        // A value of -1 means no version was ever written, and this store is cleared as a fresh
        // one.
        val currentVersion = prefs.getInt(KEY_VERSION, -1)
        Logger2.i("[init] Data store version: $currentVersion")
        if(currentVersion == CURRENT_VERSION) {
            Logger2.v("[performUpgrade] already at current version. No upgrade necessary.")
        } else {
            try {
                // Version 1 is the only migration. Any other stored value, such as 0 or 3, reaches
                // error(), and its IllegalStateException is caught below, which resets the store.
                when(currentVersion) {
                    1 -> upgradeFromVersion1ToVersion2()
                    -1 -> upgradeFromVersion0ToVersion1()
                    else -> error("Unhandled upgrade path from version: $currentVersion")
                }
            } catch (exception: Exception) {
                // The UpgradeException only goes to the logger. After clearing, the stored data is
                // gone, but the store carries on at the current version.
                Logger2.e(UpgradeException(currentVersion), "There was a failure performing the upgrade. Resetting datastore.")
                upgradeFromVersion0ToVersion1()
            }
        }
        //ensure the version is always up to date at the end of this operation
        with(prefs.edit()) {
            putInt(KEY_VERSION, CURRENT_VERSION)
            apply()
        }
        Logger2.v("[init] Data store version is now at current version: $CURRENT_VERSION")

    }

    private companion object {
        /**
         * Pref version key.
         * Version 2 replaces LEGACY_WALLET_PROVIDER with WALLET_IS_MPC.
         */
        const val KEY_VERSION = "SecurePreferencesDataStore.version"
        const val CURRENT_VERSION = 2

        val LEGACY_WALLET_PROVIDER = "wallet_provider"

        val WALLET_IS_MPC = "wallet_is_mpc"
    }
}
