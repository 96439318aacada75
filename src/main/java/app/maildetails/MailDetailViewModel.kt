package app.maildetails

import timber.log.Timber
import androidx.lifecycle.ViewModel
import app.account3.AccountRepository
import app.mail.model.DecryptedEmailDetail
import app.mail.model.MailBoxEntity
import app.state.AppStateRepository
import attachment.Attachment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import mail.MailRepository
import mail.SetSeenStateCoroutine

/**
 * The opened mail's screen state (the mail with its folder, loading, pending one-off events) and its
 * actions: load, seen and flag toggles, trash, move, and opening an attachment. Its callers also name it
 * MailDetailsViewModel.
 */
class MailDetailViewModel(
    val mailRepository: MailRepository,
    val accountRepository: AccountRepository,
    val appStateRepository: AppStateRepository,
) : ViewModel() {

    val mutableState = MutableStateFlow(EmailDetailsUiState())

    /** The mutable state under the name the screen updates it by. */
    val _uiState: MutableStateFlow<EmailDetailsUiState> get() = mutableState

    val uiState: StateFlow<EmailDetailsUiState> = mutableState.asStateFlow()

    /** Loads the mail [messageId] of the folder [mailboxId] (details, decrypted body, attachments). */
    suspend fun loadMailDetails(mailboxId: String, messageId: Int) = loadDetailsCoroutine(this, mailboxId, messageId)

    /** Marks [message] read when unread and unread when read; shows the change at once, undoes it on failure. */
    suspend fun setSeen(message: DecryptedEmailDetail) {
        val seen = !message.emailDetail.seen
        try {
            mutableState.updateAndGet {
                it.copy(messageDetails = message.copy(emailDetail = message.emailDetail.copy(seen = seen)))
            }
            SetSeenStateCoroutine(mailRepository, listOf(message), seen).setSeenState()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            mutableState.update {
                it.copy(messageDetails = message, events = it.events + MailDetailsEvent.FailedToToggleSeenEvent)
            }
        }
    }

    suspend fun toggleFavorite(message: DecryptedEmailDetail) = toggleFavoriteCoroutine(this, message)

    suspend fun moveToTrash(message: DecryptedEmailDetail, trash: MailBoxEntity) = moveToTrashCoroutine(this, message, trash)

    suspend fun moveMessage(message: DecryptedEmailDetail, mailBox: MailBoxEntity) = moveMessageCoroutine(this, message, mailBox)

    /** Asks the screen to open [attachment] in an app that views its type. */
    fun openAttachment(attachment: Attachment) {
        mutableState.update { it.copy(events = it.events + MailDetailsEvent.OpenAttachmentEvent(attachment)) }
    }
}
