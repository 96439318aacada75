package app.mail.attachment

/** The opened mail's attachments under the name its entity uses. */
typealias Attachment = attachment.Attachment
