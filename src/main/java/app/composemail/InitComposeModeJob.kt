/*
 * Sets the compose mode, mailbox id and email id on the view model's state, and on the first mode
 * assignment loads the source email and builds the draft. Subject, quoted body and recipients come
 * from MailBodyBuilder and the draft builder, and the sender comes from the current account.
 * isLoading is raised for the duration, and any exception clears it with a GenericError event
 * instead of propagating.
 */
package app.composemail

import timber.log.Timber
import android.net.Uri
import app.mail.mapping.gravatarFor
import app.mail.model.Contact
import app.mail.model.DecryptedEmailDetail
import app.mail3.MailBodyBuilder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class InitComposeModeJob(
    private val viewModel: ComposeEmailViewModel,
    private val mode: MailComposeAction,
    private val mailBoxId: String?,
    private val emailId: Int?,
    private val uri: Uri?,
    private val mailBody: String?,
) {
    suspend fun run() {
        val stateFlow = viewModel.stateFlow
        // Captured before the update so the check below can tell whether a mode had already been
        // set.
        val prevState = stateFlow.value

        val newState = stateFlow.updateAndGet {
            it.copy(
                composeMode = mode,
                mailBoxId = mailBoxId,
                emailId = emailId,
            )
        }

        // Only load the draft the first time a compose mode is set
        if (prevState.composeMode != null || newState.composeMode == null) {
            return
        }

        try {
            stateFlow.update { it.copy(isLoading = true) }

            // Wallet backup drafts, and calls missing either id, skip the repository and build
            // from a null detail.
            val emailDetail: DecryptedEmailDetail? = when {
                mode == MailComposeAction.BACKUP_WALLET -> null
                mailBoxId == null || emailId == null -> null
                else -> viewModel.mailRepository.loadEmail(emailId, mailBoxId)
            }
            val currentUser = viewModel.draftBuilder.accountRepo.getCurrentAccount()
            val accountAddress = currentUser?.let {
                Contact(it.primaryEmail, "").gravatarFor()
            }
            val subject = MailBodyBuilder.buildSubject(mode, emailDetail, uri)
            val body = MailBodyBuilder.buildBody(mode, emailDetail, uri, mailBody)
            val to = viewModel.draftBuilder.getRecipients(mode, emailDetail, uri)

            // The built body goes into originalMailReceived while emailBody is cleared, so the
            // user's own text starts empty.
            stateFlow.update {
                it.copy(
                    isLoading = false,
                    emailDetail = emailDetail,
                    from = accountAddress,
                    to = to,
                    subject = subject,
                    emailBody = "",
                    originalMailReceived = body,
                )
            }
        } catch (ex: Exception) {
            Timber.e(ex, "Failure to fetch")
            stateFlow.update {
                it.copy(
                    isLoading = false,
                    events = it.events + EmailResult.GenericError,
                )
            }

        }
    }
}
