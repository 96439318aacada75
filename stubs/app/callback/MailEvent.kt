// Stand-in for a merged R8 class that WalletFactory creates; no member of it is called.
package app.callback

open class MailEvent
