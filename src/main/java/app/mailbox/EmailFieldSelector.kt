/*
 * Key selector that ignores the index and returns each email's uiKey.
 */
package app.mailbox

import ui.item.UiEmailItem

object EmailFieldSelector : (Int, UiEmailItem) -> Any {
    override fun invoke(index: Int, item: UiEmailItem): Any {
        return item.uiKey
    }
}
