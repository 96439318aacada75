/*
 * Moves one email to trash by running DeleteMailsCoroutine on the repository's io dispatcher while
 * loading is shown. Only after that returns does the state switch to the trash mailbox and append
 * a GoToMailBoxEvent for it. On failure the mailbox stays as it was and FailedToHardDeleteEvent is
 * appended.
 */
package app.maildetails

import timber.log.Timber
import app.mail.model.DecryptedEmailDetail
import app.mail.model.MailBoxEntity
import A0.G_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mail.DeleteMailsCoroutine

internal suspend fun moveToTrashCoroutine(
    viewModel: MailDetailViewModel,
    message: DecryptedEmailDetail,
    trash: MailBoxEntity
) {
    val mutableState = viewModel.mutableState

    try {
        mutableState.update {
            it.copy(
                isLoading = true
            )
        }

        val mailRepository = viewModel.mailRepository
        val messageList = G_2.F(message)

        // withContext suspends until the block finishes, so the success update below never runs
        // before the deletion returns.
        withContext(
            mailRepository.ioDispatcher
        ) {
            DeleteMailsCoroutine(
                mailRepository = mailRepository,
                messages = messageList
            )
        }

        mutableState.update {
            it.copy(
                isLoading = false,
                mailBox = trash,
                events = buildList {
                    addAll(it.events)
                    add(MailDetailsEvent.GoToMailBoxEvent(trash))
                }
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e)
        // No mailbox rollback is needed here because mailBox is only changed on the success path.
        mutableState.update {
            it.copy(
                isLoading = false,
                events = buildList {
                    addAll(it.events)
                    add(MailDetailsEvent.FailedToHardDeleteEvent)
                }
            )
        }
    }
}
