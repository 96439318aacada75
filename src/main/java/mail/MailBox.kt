package mail

import app.mail.model.DecryptedEmailInfo

/** The mail a composer answers or forwards: its id and its folder (mailbox) id. */
typealias MailBox = DecryptedEmailInfo
