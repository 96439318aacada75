/*
 * Signs in, deletes the account through the settings view model, and waits until both the current
 * account and the session token are gone. The server must then mark the address disabled, and the
 * stored account and token must read as empty strings.
 */
package settings

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsTestKit.Companion.awaitUntil

/** Delete account (PUT users/{userId} {delete:true}) then logout. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val t = SettingsTestKit()

    @After
    fun close() = t.close()

    @Test
    fun deletingTheAccountEndsWithTheSessionCleared() {
        t.signIn()
        val viewModel = t.settingsViewModel()

        viewModel.deleteAccount()
        // the logout's AppEvent.Logout drops the session manager's token
        awaitUntil { t.accounts.currentAccount == null && t.kit.sessionManager.token == null }

        assertTrue(t.server.isDisabled(t.address))
        assertEquals("", t.kit.securePrefs.getStringOrEmpty("account_entity"))
        assertEquals("", t.kit.securePrefs.getStringOrEmpty("user_token"))
    }
}
