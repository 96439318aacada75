package app.mailbox

/** The list's one-off events under the name the mailbox screen reads them by. */
typealias MailEvent = InboxEvent
