/*
 * Builds the mailbox top bar. MailboxScreen keeps whether search is open as local state, derives a
 * toolbar mode from that flag and the selection, and passes everything to MailboxScaffold.
 * MailboxScaffold holds no state and shows one of three bars inside a TopAppBar title:
 * MultiSelectBar, SearchBar or DefaultToolbar. Search opens through DefaultToolbar's
 * onSearchTapped. It closes through the wrapped onSearchCancelled, which clears the local flag
 * before it notifies the caller.
 */
package app.mail.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.mail.model.MailBoxEntity
import app.mail.style.topBarColors
import Q.*
import ui.item.UiEmailItem

@Composable
fun MailboxScreen(
    onSideMenuTapped: () -> Unit,
    title: String,
    avatarDescription: String?,
    onAvatarClicked: () -> Unit,
    mailBoxes: List<MailBoxEntity>,
    selectedItems: List<UiEmailItem>,
    onTrashMail: (List<UiEmailItem>) -> Unit,
    onSetMailReadState: (List<UiEmailItem>, Boolean) -> Unit,
    onSetFavoriteState: (List<UiEmailItem>, Boolean) -> Unit,
    onMoveToMailBox: (List<UiEmailItem>, MailBoxEntity) -> Unit,
    onCancelMultiSelect: () -> Unit,
    searchQuery: String = "",
    onQueryChanged: (String) -> Unit,
    onQueryActioned: () -> Unit,
    onSearchCancelled: () -> Unit,
) {

  // The flag is set from the query only on first composition, and remember keeps it after that. A
  // later change to searchQuery alone therefore neither opens nor closes search. For example,
  // starting with the query "a" opens the screen straight into search mode.
  var searchActive by remember { mutableStateOf(searchQuery.isNotEmpty()) }

  // Selection outranks search. With two items selected and search open, the multi-select bar is
  // shown. Once the selection empties, the search bar returns, because searchActive is still true.
  val toolBarState = when {
    selectedItems.isNotEmpty() -> ThemeTypography.MULTI_SELECT
    searchActive -> ThemeTypography.SEARCH
    else -> ThemeTypography.DEFAULT
  }

  MailboxScaffold(
      toolBarState,
      onSideMenuTapped,
      title,
      mailBoxes,
      selectedItems,
      onTrashMail,
      onSetMailReadState,
      onSetFavoriteState,
      onMoveToMailBox,
      onCancelMultiSelect,
      avatarDescription,
      onAvatarClicked,
      searchQuery,
      onQueryChanged,
      onQueryActioned,
      onSearchTapped = {
        searchActive = true
      },
      onSearchCancelled = {
        searchActive = false
        onSearchCancelled()
      }
  )
}

/**
 * Everything shown comes from parameters, so the caller owns both the toolbar mode and the search
 * flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MailboxScaffold(
    toolBarState: ThemeTypography,
    onSideMenuTapped: () -> Unit,
    title: String,
    mailBoxes: List<MailBoxEntity>,
    selectedItems: List<UiEmailItem>,
    onTrashMail: (List<UiEmailItem>) -> Unit,
    onSetMailReadState: (List<UiEmailItem>, Boolean) -> Unit,
    onSetFavoriteState: (List<UiEmailItem>, Boolean) -> Unit,
    onMoveToMailBox: (List<UiEmailItem>, MailBoxEntity) -> Unit,
    onCancelMultiSelect: () -> Unit,
    avatarDescription: String?,
    onAvatarClicked: () -> Unit,
    searchQuery: String = "",
    onQueryChanged: (String) -> Unit,
    onQueryActioned: () -> Unit,
    onSearchTapped: () -> Unit,
    onSearchCancelled: () -> Unit,
) {
  // Only the title slot is filled, so the chosen bar occupies the app bar's title area.
  TopAppBar(
      title = {
        when (toolBarState) {
          // This branch alone receives the selection, the mailbox list and the bulk-action
          // callbacks; the other two bars get none of them.
          ThemeTypography.MULTI_SELECT ->
              MultiSelectBar(
                  mailBoxes = mailBoxes,
                  selectedItems = selectedItems,
                  onCancelMultiSelect = onCancelMultiSelect,
                  onTrashMail = onTrashMail,
                  onSetFavoriteState = onSetFavoriteState,
                  onMoveToMailBox = onMoveToMailBox,
                  onSetMailReadState = onSetMailReadState,
              )
          ThemeTypography.SEARCH ->
              SearchBar(
                  onSideMenuTapped = onSideMenuTapped,
                  avatarUrl = avatarDescription,
                  onAvatarClicked = onAvatarClicked,
                  query = searchQuery,
                  onQueryChanged = onQueryChanged,
                  onQueryActioned = onQueryActioned,
                  onSearchCancelled = onSearchCancelled,
              )
          ThemeTypography.DEFAULT ->
              DefaultToolbar(
                  onSideMenuTapped = onSideMenuTapped,
                  title = title,
                  avatarDescription = avatarDescription,
                  onAvatarClicked = onAvatarClicked,
                  onSearchTapped = onSearchTapped,
              )
        }
      },
      colors = topBarColors(MaterialTheme.colorScheme.p),
  )
}
