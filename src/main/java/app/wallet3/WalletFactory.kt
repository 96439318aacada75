/*
 * Supplies a new MailEvent each time it is invoked as a factory.
 */
package app.wallet3

import app.callback.MailEvent

object WalletFactory : () -> MailEvent {

    override fun invoke(): MailEvent {
        return MailEvent()
    }

}
