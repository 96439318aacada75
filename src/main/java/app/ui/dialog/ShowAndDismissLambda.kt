/*
 * Function object that reports one fixed mail box as selected, then calls the dismiss callback.
 */
package app.ui.dialog

import app.mail.model.MailBoxEntity

class ShowAndDismissLambda(
    private val onItemSelected: (MailBoxEntity) -> Unit,
    private val item: MailBoxEntity,
    private val onDismiss: () -> Unit,
): () -> Unit {
    override fun invoke() {
        onItemSelected(item)
        onDismiss()
    }
}
