package app.mail.model

/** What a mailbox entry is: one of the server's special mailboxes, a folder the user made, or a search. */
enum class FolderType { MailBox, CustomFolder, Search }
