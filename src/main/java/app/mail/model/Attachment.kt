package app.mail.model

/** The attachments of a mail to send, under the name the mail repository uses. */
typealias Attachment = attachment.Attachment
