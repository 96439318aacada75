package domain

/** The decrypted mail's attachments under the name the decryption service uses. */
typealias Attachment = attachment.Attachment
