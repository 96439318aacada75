/*
 * Loads one email for the detail screen and publishes it into the view model's shared state. It
 * marks the state as loading, fetches the email from the mail repository and logs how many
 * milliseconds that took. It then looks up a mailbox, builds a recipient summary and writes all
 * three into state, then refreshes the read count. Failures clear the loading flag and append a
 * failure event instead.
 */
package app.maildetails

import timber.log.Timber
import app.account3.TokenSynchronisationSchedule
import app.crashreporting.AppDispatchers
import app.mail.format.displayName
import app.mail.model.Badge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun loadDetailsCoroutine(
    viewModel: MailDetailViewModel,
    id: String,
    accountId: Int
) {
    val mutableState = viewModel.mutableState
    val mailRepository = viewModel.mailRepository
    val accountRepository = viewModel.accountRepository
    val appStateRepository = viewModel.appStateRepository

    try {
        mutableState.update { it.copy(isLoading = true) }
        val generateEmailStartTime = System.currentTimeMillis()

        val result = mailRepository.loadEmail(accountId, id)


        val generateEmailEndTime = System.currentTimeMillis()
        Timber.i("Time taken to fetch email details: ${generateEmailEndTime - generateEmailStartTime} ms")

        // Takes the first mailbox in the repository's current snapshot whose id equals the email
        // id; with no match, mailBox becomes null.
        val mailBox = mailRepository.mailBoxes
            .value
            .firstOrNull { it.id == id }

        val account = accountRepository.getCurrentAccount()
        val userEmailAddress = (account?.primaryEmail ?: "")
        // True only for exactly one recipient whose address equals the account's primary email, so
        // two recipients never produce "me".
        val shouldShowMeAsReceipent = result.emailDetail.to.size == 1 && (result.emailDetail.to[0].address == userEmailAddress)

        // A single recipient that is the current user is shown as "me"
        val toStr = if (shouldShowMeAsReceipent) "me" else result.emailDetail.to
            .joinToString(", ") { it.displayName() }
            .removeSuffix(", ")
        // Two recipients shown as Ann and Bob give "to Ann, Bob"; the single-recipient case above
        // gives "to me".
        val toSummary = "to $toStr"

        mutableState.update {
            it.copy(
                messageDetails = result,
                mailBox = mailBox,
                toSummaryText = toSummary
            )
        }
        // Rebuild the app state from the stored email read count
        appStateRepository.refreshEmailReadCount()

        if (result.emailDetail.badge == Badge.PAY_WALL) {
            // Launched on the account repository's scope and not awaited, so the sync keeps
            // running after this function returns or is cancelled.
            accountRepository.scope.launch(AppDispatchers) {
                app.account3.TokenSynchronisationSchedule(accountRepository).run()
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e("Error fetching message details: $e")
        mutableState.update {
            it.copy(
                isLoading = false,
                events = buildList {
                    // Earlier events are kept and the failure is appended after them.
                    addAll(it.events)
                    add(MailDetailsEvent.FailedToGetMailEvent)
                }
            )
        }
    }
}
