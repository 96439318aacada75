/*
 * Fills a lazy list with an optional notification header row, then one row per email, then a
 * loading row while more pages exist. The caller's callbacks are passed to the row composables
 * unchanged.
 */
package app.mailbox

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ui.item.UiEmailItem
import ui.item.UiNotificationItem

class MailListContent(
    private val header: UiNotificationItem?,
    private val emails: List<UiEmailItem>,
    private val hasMore: Boolean,
    private val onHeaderClick: (UiNotificationItem) -> Unit,
    private val onHeaderLongClick: (UiNotificationItem) -> Unit,
    private val selectionMode: Boolean,
    private val onRefresh: () -> Unit,
    private val onSelectionChange: (List<UiEmailItem>) -> Unit,
    private val onEmailClick: (UiEmailItem) -> Unit,
    private val onEmailSelect: (UiEmailItem) -> Unit,
    private val onEmailDelete: (UiEmailItem) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // With no header, the list starts directly with the emails.
        if (header != null) {
            scope.item {
                ItemContent(
                    item = header,
                    onClicked = onHeaderClick,
                    onFlagged = onHeaderLongClick
                )
            }
        }
        // Rows are keyed by email id, so ids must be unique in the list, and a row keeps its state
        // when emails shift. Each row's index comes from a linear search of the list, which
        // returns the first matching email.
        scope.items(
            items = emails,
            key = { email -> email.id }
        ) { emailItem ->
            EmailListContent(
                index = emails.indexOf(emailItem),
                hasMorePages = hasMore,
                emails = emails,
                labels = emails,
                allPagesLoaded = selectionMode, onRequestNextPage = onRefresh,
                onEmailItemsSelected = onSelectionChange,
                onEmailSelected = onEmailClick,
                onItemClicked = onEmailSelect,
                onFlagged = onEmailDelete,
            )
        }
        // Trailing item shown while more emails are available
        if(hasMore) {
            scope.item {
                LoadingMoreItem()
            }
        }
    }
}
