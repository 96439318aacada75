/*
 * Adapts a list callback to an (email, index) listener by dropping the index and wrapping the
 * email in a one-element list.
 */
package app.mailbox

import ui.item.UiEmailItem

class EmailSelectionCallback (
    private val onEmailItemsSelected : (List<UiEmailItem>) -> Unit
): (UiEmailItem,Int) -> Unit {

    override fun invoke(email: UiEmailItem, index: Int) {
        onEmailItemsSelected(listOf(email))
    }

}
