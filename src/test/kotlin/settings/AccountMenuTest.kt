package settings

import account.dialog.AvatarDialogViewModel
import account.dialog.LogoutDialogViewModel
import app.navigation.AppNavigator
import app.wallet2.AppWalletEntity
import app.wallet2.LoginRequest
import app.wallet2.WalletEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsTestKit.Companion.awaitUntil
import store.Mode
import wallet.data.PasswordSigningResult
import wallet.data.WalletProvider
import wallet.data.WalletRepository

/** The account menu (and the logout it offers): its account, theme toggle and logout. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {
    private val t = SettingsTestKit()

    @After
    fun close() = t.close()

    private class OwnWallet(private val wallet: LoginRequest) : WalletRepository {
        override suspend fun getEntropy(): PasswordSigningResult = error("not used")
        override fun unlock(password: String) = Unit
        override fun connect(privateKey: String, entropy: String, password: String) = Unit
        override fun connectMpc(wallet: WalletEntity) = Unit
        override fun getConnectedWallet() = wallet
        override suspend fun signMessage(message: String): PasswordSigningResult = error("not used")
    }

    @Test
    fun theMenuShowsTheAccountTogglesTheThemeAndLogsOut() {
        t.signIn()
        val menu = AvatarDialogViewModel(AppNavigator(t.kit.appPreferences, t.kit.context), t.accounts)
        awaitUntil { menu.uiState.value.account != null }
        assertEquals(t.address, menu.uiState.value.account!!.walletAddress)

        // the system theme is light here: the toggle goes dark, then light again
        menu.toggleThemePreference()
        assertEquals(Mode.DARK, t.kit.appPreferences.mode())
        menu.toggleThemePreference()
        assertEquals(Mode.LIGHT, t.kit.appPreferences.mode())

        // the app's own wallet logs out at once (external wallets disconnect first)
        val logout = LogoutDialogViewModel(t.accounts, OwnWallet(AppWalletEntity(WalletProvider.ZALNELIA, t.address)))
        awaitUntil { logout.uiState.value.wallet != null }
        assertTrue(logout.uiState.value.wallet is AppWalletEntity)
        logout.accountRepo.logout()
        // the account goes, then AppEvent.Logout drops the session manager's token
        awaitUntil { menu.uiState.value.account == null && t.kit.sessionManager.token == null }
        assertEquals("", t.kit.securePrefs.getStringOrEmpty("user_token"))
        // the server ended the session (PUT users/{id}/logout)
        assertTrue(runCatching { runBlocking { t.mailbox.getOnboarding() } }.isFailure)
    }
}
