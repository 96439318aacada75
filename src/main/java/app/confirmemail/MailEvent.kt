package app.confirmemail

/** The injector of ConfirmEmailFragment, whose fragment has no injected fields: a marker the fragment component implements. */
interface MailEvent
