package mail

import app.mail.model.DecryptedEmailDetail
import app.mail.model.DecryptedEmailInfo

// The opened mail's flag and trash steps, under the names and parameters the mail details screen's
// coroutines call them by.

/** Flags or unflags [messages]. */
suspend fun FlagMailsCoroutine(mailRepository: MailRepository, messages: List<DecryptedEmailInfo>, shouldFlag: Boolean) =
    mailRepository.toggleFavourite(messages, shouldFlag)

/** Trashes the opened [messages], or deletes them for good where they already are in trash or junk. */
suspend fun DeleteMailsCoroutine(mailRepository: MailRepository, messages: List<DecryptedEmailDetail>) =
    mailRepository.deleteMails(messages)
