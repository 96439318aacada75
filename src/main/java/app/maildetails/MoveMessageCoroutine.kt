/*
 * Moves one email to another mailbox with an optimistic update. Before the repository call, the
 * state shows loading and the target mailbox. A GoToMailBoxEvent is appended once the move
 * succeeds. On failure, the mailbox held at the start is restored and FailedToMoveMailEvent is
 * appended.
 */
package app.maildetails

import timber.log.Timber
import app.mail.model.DecryptedEmailDetail
import app.mail.model.MailBoxEntity
import A0.G_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun moveMessageCoroutine(
    viewModel: MailDetailViewModel,
    message: DecryptedEmailDetail,
    mailBox: MailBoxEntity
) {
    val mutableState = viewModel.mutableState
    // Snapshot taken before any update, used to roll back on failure.
    val beforeMoveMailBox = mutableState.value.mailBox
    try {
        // With no current mailbox this throws IllegalArgumentException, which the generic handler
        // turns into a failure event with the mailbox left null.
        requireNotNull(beforeMoveMailBox)
        mutableState.update {
            it.copy(
                isLoading = true,
                mailBox = mailBox
            )
        }

        val mailRepository = viewModel.mailRepository
        mailRepository.moveEmailsTo(G_2.F(message.emailDetail), mailBox)

        mutableState.update {
            it.copy(
                isLoading = false,
                mailBox = mailBox,
                events = buildList {
                    addAll(it.events)
                    add(MailDetailsEvent.GoToMailBoxEvent(mailBox))
                }
            )
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e)
        // Restore the mailbox shown before the move
        mutableState.update {
            it.copy(
                isLoading = false,
                mailBox = beforeMoveMailBox,
                events = buildList {
                    addAll(it.events)
                    add(MailDetailsEvent.FailedToMoveMailEvent)
                }
            )
        }
    }
}
