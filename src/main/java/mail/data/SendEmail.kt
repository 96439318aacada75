package mail.data

import api.model.ComposeRequest
import api.model.ComposeResultFailure
import api.model.ReferenceDataModel
import app.account.AccountEntity
import app.mail.model.Contact
import app.mail.model.Reference
import app.mail.model.SendOutcome
import app.model.mail.ContactDataModel
import logging.Logger2
import attachment.Attachment
import kotlinx.coroutines.withContext

suspend fun RemoteMailDataSource.sendEmail(
    attachments: List<Attachment>,
    replyTo: Contact?,
    account: AccountEntity,
    recipients: List<String>,
    reference: Reference?,
    subject: String,
    body: String
): SendOutcome {
    // Load the attachments
    val submitAttachmentDataModels = attachments.map { attachment ->
        // Do this on the attachment store's dispatcher
        withContext(attachmentStore.ioDispatcher) {
            // Attachments are read one at a time in list order. An exception from any read
            // propagates, and nothing is submitted.
            attachmentStore.readAttachment(attachment)
        }
    }

    // Create the base request
    val composeRequest = ComposeRequest(
        attachments = submitAttachmentDataModels,
        from = if (replyTo != null)
            ContactDataModel(
                replyTo.address, replyTo.name
            )
        else
            ContactDataModel(account.primaryEmail, ""),
        raw = "",
        reference = reference?.let { ReferenceDataModel(it.action, it.emailId, it.mailBoxId) },
        html = body,
        to = recipients.map { ContactDataModel(it, "") },
        subject = subject,
    )

    // Perform the request
    val response = srvApiService.submitMessage(account.userId, composeRequest)

    // On success the error body is never read.
    if (response.response.isSuccessful)
        return SendOutcome.Sent

    // Try to retrieve the error reason if any was sent
    response.errorBody?.let { errorResponse ->
        // The body can only be read once, so keep it for the log below
        var errorBody = ""
        // If string() itself throws, errorBody stays empty in the log line below.
        try {
            errorBody = errorResponse.string()
            val failure = gson.fromJson(errorBody, ComposeResultFailure::class.java)
            return SendOutcome.Error(failure.message)
        } catch (ex: Exception) {
            Logger2.logger.e(ex, "Failed parsing the submitMessage error response: $errorBody")
            // If the payload is too large we receive the following error
            if (response.response.code == 413)
                return SendOutcome.AttachmentTooLarge
        }
    }

    // Reached when there is no error body, or when parsing failed and the status was not 413. A
    // 413 with no error body also ends here.
    return SendOutcome.Failed
}
