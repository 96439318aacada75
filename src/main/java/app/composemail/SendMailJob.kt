/*
 * Sends the composed mail and reports the outcome as an event in the view model's state. run marks
 * the state as loading and reads everything it sends from that one snapshot. It builds the body
 * with the recovery footer and the quoted original, calls the mail repository, then appends an
 * EmailResult event. Any exception is logged and appends SendEmailFailed instead, and the finally
 * block clears the loading flag on every path.
 */
package app.composemail

import app.logging.Logger
import app.mail.model.Reference
import app.mail3.MailBodyBuilder
import app.mail.model.SendOutcome
import app.account.AccountEntity as Wallet
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class SendMailJob(
    private val viewModel: ComposeEmailViewModel
) {
    suspend fun run() {
        try {
            // updateAndGet returns the state after isLoading is set, so edits made to the state
            // after this point do not change what this send uses.
            val state = updateLoadingState(true)

            // Step 1: Build context
            val reference = getReference(state)
            val contact = state.from?.contact
            val wallet = getWallet()
            val fullEmailBody = buildFullEmailBody(state, wallet)
            val recipientAddresses = getToAddresses(state)

            // Step 2: Send email
            val result = viewModel.mailRepo.sendEmail(
                from = contact,
                subject = state.subject,
                body = fullEmailBody,
                to = recipientAddresses,
                attachments = state.attachments,
                reference = reference
            )

            // Step 3: Send done
            updateLoadingState(false)

            // Step 4: Set event
            val event = toEmailResult(state, result)
            viewModel.stateFlow.update { it.copy(events = it.events + event) }
        } catch (e: Exception) {
            Logger.instance.e(e, "A problem occurred while trying to send the mail")
            viewModel.stateFlow.update { it.copy(events = it.events + EmailResult.SendEmailFailed) }
        } finally {
            updateLoadingState(false)
        }
    }

    private fun getReference(state: ComposeEmailState): Reference? =
        when (state.composeMode) {
            // Replies and forwards require emailId and mailBoxId to be set; a null throws here and
            // ends up as SendEmailFailed through the catch block in run.
            MailComposeAction.REPLY, MailComposeAction.REPLY_ALL ->
                Reference("reply", state.emailId!!, state.mailBoxId!!)
            MailComposeAction.FORWARD ->
                Reference("forward", state.emailId!!, state.mailBoxId!!)
            else -> null
        }

    private fun getWallet(): Wallet =
        requireNotNull(viewModel.accountRepository.getCurrentAccount())

    private fun buildFullEmailBody(state: ComposeEmailState, wallet: Wallet): String =
        state.emailBody +
                MailBodyBuilder.buildRecoveryFooter(
                    isPartner = state.isViralLinkEnabled,
                    userId = wallet.userId
                ) +
                state.originalMailReceived

    private fun getToAddresses(state: ComposeEmailState): List<String> =
        state.to.map { it.contact.address }

    private fun updateLoadingState(isLoading: Boolean): ComposeEmailState =
        viewModel.stateFlow.updateAndGet { it.copy(isLoading = isLoading) }

    private suspend fun toEmailResult(state: ComposeEmailState, sendOutcome: SendOutcome): EmailResult =
        when (sendOutcome) {
            SendOutcome.Failed ->
                EmailResult.GenericError
            SendOutcome.Sent -> {
                // Only a successful send in backup mode marks the account as backed up.
                if (state.composeMode == MailComposeAction.BACKUP_WALLET)
                    viewModel.accountRepository.setBackedUp()
                val sendCount = viewModel.appStateRepo.refreshEmailSendCount()
                Logger.instance.i("Email sent count is now at $sendCount")
                EmailResult.EmailSent
            }
            SendOutcome.NoRecipients ->
                EmailResult.NoRecipientsProvided
            SendOutcome.AttachmentTooLarge ->
                EmailResult.AttachmentTooLarge
            is SendOutcome.Error ->
                EmailResult.ErrorWithMessage(sendOutcome.message)
        }
}
