/*
 * Tests how AppStateRepository picks the pending action. computeActionRequired checks, in order,
 * no account, unfinished onboarding, missing private keys, unasked push permission and a due
 * review, and returns the first that applies or null. The second test starts from stored values
 * instead and steps the repository's state through acknowledgements. Private keys are stored as
 * TOTAL_PRIVATE_KEYS plus indexed entries in the secure preferences, which KeyRepository reads.
 */
package app.state

import app.account.AccountEntity
import app.account3.AccountTestKit
import app.pgp.keys.KeyRepository
import app.state2.ActionRequired
import app.state2.AppReviewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStateRepositoryTest {
    private val kit = AccountTestKit()
    private val account = AccountEntity(
        userId = "u1", avatarUrl = "", walletAddress = "0xabc", primaryEmail = "0xabc@mail.example",
        secondaryEmail = null, secondaryEmailConfirmed = false, role = "user", isMpc = true,
        tokensTotal = 0, tokensReserved = 0, tokensAvailable = 0, verified = true,
        donePrivateKeyBackup = false, onboardingComplete = false, devicePushToken = null, lastAccountRefresh = 0L,
    )

    private fun repository() = AppStateRepository(
        kit.accountRepository(), kit.appPreferences,
        KeyRepository(kit.securePrefs, kit.mailbox, kit.gson, kit.dispatcher), kit.dispatcher,
    )

    /**
     * Defaults describe a user who was already asked for push and opened the app once, with the
     * review not acknowledged.
     */
    private fun state(account: AccountEntity?, pushAsked: Boolean = true, opens: Int = 1, acknowledged: Boolean = false) =
        AppAccountState(account, AppReviewState(acknowledged, opens, null, null), pushAsked)

    @Test
    fun picksTheFirstPendingActionInPriorityOrder() {
        val repository = repository()
        // nothing stored: sign in first
        assertEquals(ActionRequired.NoAccount, repository.state.value)

        val done = account.copy(onboardingComplete = true)
        // No account outranks everything else that is pending.
        assertEquals(ActionRequired.NoAccount, repository.computeActionRequired(state(null, pushAsked = false, opens = 2)))
        assertEquals(ActionRequired.OnboardingRequired, repository.computeActionRequired(state(account, pushAsked = false, opens = 2)))
        // no private PGP keys stored yet
        assertEquals(ActionRequired.BackupRequired, repository.computeActionRequired(state(done, pushAsked = false, opens = 2)))
        // One stored private key is enough to pass the backup check.
        kit.securePrefs.putString("TOTAL_PRIVATE_KEYS", "1")
        kit.securePrefs.putString("PRIVATE_KEY_0", "key")
        assertEquals(ActionRequired.PushNotificationPermission, repository.computeActionRequired(state(done, pushAsked = false, opens = 2)))
        // With push already asked, the second open makes the review due.
        assertEquals(ActionRequired.ReviewPrompt, repository.computeActionRequired(state(done, opens = 2)))
        // the review is due only at exactly the second open, and not once acknowledged
        assertNull(repository.computeActionRequired(state(done, opens = 3)))
        assertNull(repository.computeActionRequired(state(done, opens = 2, acknowledged = true)))
    }

    @Test
    fun theStoredAccountAndPreferencesDecideTheState() {
        // These are stored before the repository is built, so its initial state is computed from
        // them.
        kit.securePrefs.putString("account_entity", kit.gson.toJson(account.copy(onboardingComplete = true)))
        kit.securePrefs.putString("TOTAL_PRIVATE_KEYS", "1")
        kit.securePrefs.putString("PRIVATE_KEY_0", "key")
        kit.appPreferences.sharedPreferences.edit().putInt("APP_OPEN_COUNT", 2).commit()
        val repository = repository()
        // Push permission outranks the due review.
        assertEquals(ActionRequired.PushNotificationPermission, repository.state.value)

        kit.appPreferences.sharedPreferences.edit().putBoolean("HAS_REQUESTED_PUSH_PERMISSION", true).commit()
        // The preference is set before the acknowledgement, which then yields the review prompt as
        // the next state.
        repository.acknowledgeActionRequired(ActionRequired.PushNotificationPermission)
        assertEquals(ActionRequired.ReviewPrompt, repository.state.value)

        // Acknowledging the review leaves nothing pending.
        repository.acknowledgeActionRequired(ActionRequired.ReviewPrompt)
        assertNull(repository.state.value)
    }
}
