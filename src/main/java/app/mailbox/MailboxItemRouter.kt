/*
 * Routes a tap on an email. If any entry in labels is an EMAIL marked selected, the tap goes to
 * onItemClicked; otherwise, including when labels is empty, it goes to onFlagged.
 */
package app.mailbox

import ui.item.MailItemType
import ui.item.UiEmailItem

class MailboxItemRouter(
    private val labels : List<UiEmailItem>,
    private val onItemClicked : (UiEmailItem) -> Unit,
    private val onFlagged : (UiEmailItem) -> Unit,
): (UiEmailItem) -> Unit {

    override fun invoke(item: UiEmailItem) {
        val hasSelection = labels.any{ it.uiItemType == MailItemType.EMAIL && it.isSelected == true }
        if(hasSelection){
            onItemClicked(item)
        } else {
            onFlagged(item)
        }
    }

}
