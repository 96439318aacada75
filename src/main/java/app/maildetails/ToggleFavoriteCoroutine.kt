/*
 * Toggles the flagged state of one email optimistically. The flipped flag is written into state
 * first, then FlagMailsCoroutine runs on the repository's io dispatcher with the new value. If
 * that fails, the original message is restored and FailedToToggleFavoriteEvent is appended.
 * isLoading is not changed on either path.
 */
package app.maildetails

import timber.log.Timber
import app.mail.model.DecryptedEmailDetail
import A0.G_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import mail.FlagMailsCoroutine

internal suspend fun toggleFavoriteCoroutine(
    viewModel: MailDetailViewModel,
    message: DecryptedEmailDetail
) {
    val mutableState = viewModel.mutableState
    try {
        // Show the toggled flag before the repository call completes
        val newState = mutableState.updateAndGet {
            it.copy(
                messageDetails = message.copy(
                    emailDetail = message.emailDetail.copy(
                        flagged = !message.emailDetail.flagged
                    )
                )
            )
        }

        val mailRepository = viewModel.mailRepository
        // updateAndGet returns the state it wrote, so messageDetails here is the copy set just
        // above and is not null.
        val favoriteMessage = newState.messageDetails!!
            .emailDetail
        val messageList = G_2.F(favoriteMessage)
        val shouldFlag = favoriteMessage.flagged
        withContext(
            mailRepository.ioDispatcher
        ) {
            FlagMailsCoroutine(
                mailRepository = mailRepository,
                messages = messageList,
                shouldFlag = shouldFlag
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e)

        // Restores the unflipped message that was passed in, overwriting any messageDetails
        // written since.
        mutableState.update {
            it.copy(
                messageDetails = message,
                events = buildList {
                    addAll(it.events)
                    add(MailDetailsEvent.FailedToToggleFavoriteEvent)
                }
            )
        }

    }
}
