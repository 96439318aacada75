package password.set.ui

/** The injector of SetPasswordFragment, whose fragment has no injected fields: a marker the fragment component implements. */
interface MailEvent
