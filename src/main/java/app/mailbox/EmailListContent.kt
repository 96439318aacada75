/*
 * Renders one row of a lazy email list. It reads the email at index, may ask for the next page,
 * and passes the email to SwipeToDismissEmail with a placement-only animation. Swiping a row away
 * reports a one-element list through EmailSelectionCallback. A tap goes through MailboxItemRouter,
 * which uses labels to choose between onItemClicked and onFlagged.
 */
package app.mailbox

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.email.ui.SwipeToDismissEmail
import ui.item.UiEmailItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.EmailListContent(
    index: Int,
    emails: List<UiEmailItem>,
    labels: List<UiEmailItem>,
    hasMorePages: Boolean,
    allPagesLoaded: Boolean,
    onRequestNextPage: () -> Unit,
    onEmailItemsSelected: (List<UiEmailItem>) -> Unit,
    onEmailSelected: (UiEmailItem) -> Unit,
    onItemClicked: (UiEmailItem) -> Unit,
    onFlagged: (UiEmailItem) -> Unit
) {

    // index must lie in 0 until emails.size, or this throws IndexOutOfBoundsException.
    val item = emails[index]

    // Runs during composition: at index emails.size - 1 or later (19 or more for 20 emails), with
    // hasMorePages and allPagesLoaded both false, the next page is requested, and a recomposition
    // can repeat the call.
    if ((index >= emails.size - 1) && !hasMorePages) {
        if (!allPagesLoaded) {
            onRequestNextPage()
        }
    }

    // Null fade specs turn off fade-in and fade-out, so only position changes animate, with a
    // medium-low stiffness spring.
    val animateItem = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null, placementSpec =
        spring(
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = IntOffset.VisibilityThreshold
        )
    )

    // Keyed on the callback, so the wrapper is rebuilt only when the caller passes a different
    // callback.
    val onEmailItemsSelected = remember(onEmailItemsSelected) {
        EmailSelectionCallback(onEmailItemsSelected)
    }

    // The router is rebuilt on every composition, so it always reads the current labels.
    val itemRouter = MailboxItemRouter(
        labels = labels,
        onItemClicked = onItemClicked,
        onFlagged = onFlagged,
    )

    SwipeToDismissEmail(
        email = item,
        index = index,
        modifier = animateItem,
        onSwipedAway = onEmailItemsSelected,
        onEmailFavoriteToggled = onEmailSelected,
        onEmailTapped = itemRouter,
        onLongPress = onItemClicked
    )

}
