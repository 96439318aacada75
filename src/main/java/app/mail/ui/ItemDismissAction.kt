/*
 * Binds an item to a callback; invoking it calls callback(item) first, then onDismiss.
 */
package app.mail.ui

import app.mail.model.MailBoxEntity

internal class ItemDismissAction(
    private val callback: (MailBoxEntity) -> Unit,
    private val item: MailBoxEntity,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        callback(item)
        onDismiss()
    }
}
