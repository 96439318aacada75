package app.mail.model

/** An opened mail (details, decrypted body and attachments) under the name the mail screens use. */
typealias DecryptedEmailDetail = DecryptedEmailDetailEntity
