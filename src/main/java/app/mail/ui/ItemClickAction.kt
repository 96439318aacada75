/*
 * Binds one mail box entity to a callback; invoking it calls callback(item).
 */
package app.mail.ui

import app.mail.model.MailBoxEntity

internal class ItemClickAction(
    private val callback: (MailBoxEntity) -> Unit,
    private val item: MailBoxEntity,
) : () -> Unit {

    override fun invoke(): Unit = callback(item)
}
