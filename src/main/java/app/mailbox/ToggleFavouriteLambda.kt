/*
 * Sets or clears the favourite flag on the email items among the given UI items, calling the mail
 * repository on its I/O dispatcher; other item types are left out.
 */
package app.mailbox

import kotlinx.coroutines.withContext
import ui.item.UiEmailItem
import ui.item.UiItem

class ToggleFavouriteLambda(
    private val items: List<UiItem>,
    private val viewModel: MailBoxViewModel,
    private val favourite: Boolean,
) {
    suspend operator fun invoke() {
        val mails = items.filterIsInstance<UiEmailItem>()
        viewModel.mailRepo.run {
            withContext(ioDispatcher) {
                toggleFavourite(mails = mails, isFavourite = favourite)
            }
        }
    }
}
