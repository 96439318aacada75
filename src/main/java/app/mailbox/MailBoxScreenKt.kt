/*
 * Renders the mailbox screen. MailBoxScreen collects the view model's state, turns queued events
 * into snackbars or a backup callback, and connects the content's callbacks to view model methods
 * or navigation lambdas. MailBoxContent keeps no state of its own apart from remembered derived
 * values, and lays out the top bar, list, compose button, snackbar host and refresh indicator in a
 * Scaffold. One PullToRefreshState is shared by both functions: the content detects the gesture
 * and draws the indicator, while the screen runs the refresh.
 */
package app.mailbox

import app.R
import app.account.AccountEntity
import account.dialog.AccountMenuDialogWithViewModel as AvatarDialog
import app.compose.ComposeEmailButton
import app.mail.model.MailBoxEntity
import app.mail.ui2.MailboxScreen
import app.util3.mailBoxDisplayName
import app.ui.snackbar.SnackbarPresenter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.pulltorefresh.endRefresh
import androidx.compose.material3.pulltorefresh.isRefreshing
import androidx.compose.material3.pulltorefresh.nestedScrollConnection
import app.mailbox.InboxEvent as MailEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.item.MailItemType
import ui.item.UiEmailItem
import ui.item.UiNotificationItem

/**
 * Owns the snackbar host state, coroutine scope and avatar dialog flag, and passes them down to
 * MailBoxContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MailBoxScreen(
    onSideMenuTapped: () -> Unit,
    navigateToMail: (UiEmailItem) -> Unit,
    navigateToSettings: () -> Unit,
    navigateToCompose: () -> Unit,
    onBackupRequested:  () -> Unit,
    viewModel: MailBoxViewModel,
) {

    // Each new value emitted by viewModel.state recomposes this function, so every read of state
    // below sees the latest snapshot.
    val state by viewModel.state.collectAsState()

    // The content's nestedScrollConnection sets isRefreshing when the user pulls far enough, which
    // triggers the branch below.
    val pullRefreshState = rememberPullToRefreshState()

    // The effect stays in composition only while isRefreshing is true. Because its key is Unit, it
    // starts once per pull, and endRefresh makes it leave composition so the next pull starts a
    // fresh one.
    if (pullRefreshState.isRefreshing) {
        LaunchedEffect(Unit) {
            // endRefresh is reached only after performRefresh returns, so the indicator stays
            // visible for the length of that call.
            viewModel.performRefresh(false, false)
            pullRefreshState.endRefresh()
        }
    }

    // Scope tied to this composition, so SnackbarPresenter can show snackbars from the plain
    // callback below and from the event effect.
    val scope = rememberCoroutineScope()

    val snackbarHostState = remember {
        SnackbarHostState()
    }

    // Helper for snackbars built by the caller; each event branch below passes the text and any
    // action.
    val snackbar: (SnackBarEvent) -> Unit = { snackBarEvent ->
        SnackbarPresenter(
            snackbarHostState,
            scope,
            snackBarEvent,
        )
    }


    val context = LocalContext.current

    // stringResource can only be read during composition, so the string is resolved here rather
    // than inside the LaunchedEffect.
    val unknownErrorMessage = stringResource(R.string.error_dialog_title_unknown_error)

    // Shows the newest pending event, then removes it from the state.
    LaunchedEffect(state.events) {
        // Only the newest event is handled on each run. With events [A, B], B is shown and
        // consumed, the list becomes [A], the key changes, and the effect restarts and shows A.
        if (state.events.isNotEmpty()) {
            val last = state.events.last()
            // Used as a statement with one branch per event kind. The trashed case passes view
            // model callbacks for dismissal and for the undo action.
            when (last) {
                is MailEvent.MessagesTrashed -> SnackbarPresenter(
                    snackbarHostState,
                    scope,
                    SnackBarEvent(
                        unknownErrorMessage,
                        { viewModel.onTrashedSnackbarDismissed(last) },
                        context.getString(R.string.undo),
                        { viewModel.undoTrash(last) },
                    )

                )

                is MailEvent.FailedToTrashMessages -> snackbar(
                    SnackBarEvent(
                        context.getString(
                            R.string.error_dialog_message_delete_mail
                        ),
                        null,
                        null,
                        null,
                    )
                )

                // Generic failures show a short message with no action or dismiss callback.
                MailEvent.GenericFailure -> snackbar(SnackBarEvent(context.getString(R.string.generic_error_short), null, null, null))

                MailEvent.VerificationRequested -> snackbar(SnackBarEvent(context.getString(R.string.verification_requested_snackbar_dialog_message), null, null, null))

                // A backup request shows no snackbar and goes to the caller's callback instead.
                MailEvent.BackupRequested -> { onBackupRequested() }
            }
            // Consuming changes state.events, which re-keys the effect. Without this call the same
            // event would stay last and block the rest.
            viewModel.consumeEvent(last)
        }
    }

    // rememberSaveable keeps the avatar dialog open across configuration changes and process
    // recreation.
    var showingAvatar by rememberSaveable { mutableStateOf(false) }

    val mailBox = state.mailBox

    // Favourite toggling sends the single tapped mail with the inverse of its current flagged
    // value, so a flagged mail gets false.
    MailBoxContent(
        snackBarHostState = snackbarHostState,
        pullRefreshState = pullRefreshState,
        onSideMenuTapped = onSideMenuTapped,
        onComposeEmailTapped = navigateToCompose,
        navigateToSettings = {
            showingAvatar = false
            navigateToSettings()
        },
        onAvatarClicked = { showingAvatar = true },
        showAvatarDialog = showingAvatar,
        dismissAvatarDialog = { showingAvatar = false },
        account = state.account,
        mailBox = mailBox,
        isLoading = state.isLoading,
        endReached = state.endReached,
        notification = state.notification,
        emails = state.items,
        onLoadMore = viewModel::fetchNextBatchOfEmails,
        onTrashMail = viewModel::deleteMail,
        onMoveToMailBox = { mail, box -> viewModel.moveMailTo(mail, box) },
        onSetMailReadState = { es, read -> viewModel.toggleReadState(es, read) },
        onEmailFavoriteToggled = {
            viewModel.toggleFavouriteState(listOf(it), !it.flagged)
        },
        onEmailTapped = {
            if (!it.seen) {
                // Only an unread mail is marked read before navigating, so opening a mail that is
                // already read triggers no update.
                viewModel.toggleReadState(listOf(it), true)
            }
            navigateToMail(it)
        },
        onEmailLongPress = viewModel::onEmailSelectionToggled,
        mailBoxes = state.mailBoxes,
        onCancelMultiSelect = viewModel::deselectEverything,
        onSetFavoriteState = viewModel::toggleFavouriteState,
        query = state.searchQuery,
        onQueryChanged = viewModel::onQueryChanged,
        onQueryActioned = viewModel::search,
        onSearchCancelled = viewModel::searchCancelled,
        onNotificationTapped = viewModel::onNotificationTapped,
        onNotificationDismissed = viewModel::onNotificationDismissed,
    )
}

/**
 * Every input arrives as a parameter, and every user action leaves through a callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MailBoxContent(
    snackBarHostState: SnackbarHostState,
    pullRefreshState: PullToRefreshState,
    onSideMenuTapped: () -> Unit,
    onComposeEmailTapped: () -> Unit,
    navigateToSettings: () -> Unit,
    showAvatarDialog: Boolean,
    onAvatarClicked: () -> Unit,
    dismissAvatarDialog: () -> Unit,
    account: AccountEntity?,
    mailBox: MailBoxEntity?,
    isLoading: Boolean,
    endReached: Boolean,
    notification: UiNotificationItem?,
    emails: List<UiEmailItem>,
    onLoadMore: () -> Unit,
    onTrashMail: (List<UiEmailItem>) -> Unit,
    onMoveToMailBox: (List<UiEmailItem>, MailBoxEntity) -> Unit,
    onSetMailReadState: (List<UiEmailItem>, Boolean) -> Unit,
    onEmailFavoriteToggled: (UiEmailItem) -> Unit,
    onEmailTapped: (UiEmailItem) -> Unit,
    onEmailLongPress: (UiEmailItem) -> Unit,
    mailBoxes: List<MailBoxEntity>,
    onCancelMultiSelect: () -> Unit,
    onSetFavoriteState: (List<UiEmailItem>, Boolean) -> Unit,
    query: String,
    onQueryChanged: (String) -> Unit,
    onQueryActioned: () -> Unit,
    onSearchCancelled: () -> Unit,
    onNotificationTapped: (UiNotificationItem) -> Unit,
    onNotificationDismissed: (UiNotificationItem) -> Unit,
) {

    // Recomputed only when the emails list changes. Only EMAIL-type items that are selected are
    // kept, so selected items of other types never reach the top bar's bulk actions.
    val selectedItems = remember(emails) {
        emails.filter { it.uiItemType == MailItemType.EMAIL }.filter { it.isSelected }
    }

    // resources are read outside remember because composition locals cannot be read inside its
    // calculation block.
    val resources = LocalContext.current.resources
    // A null mailbox, or a null display name, both yield an empty title.
    val mailBoxName = remember(mailBox) {
        if (mailBox != null) mailBoxDisplayName(resources, mailBox) ?: "" else ""
    }

    // The search query, selection and bulk actions all go to the top bar, which works on
    // selectedItems rather than the full list.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            MailboxScreen(
                onSideMenuTapped,
                mailBoxName,
                account?.userId,
                onAvatarClicked,
                mailBoxes,
                selectedItems,
                onTrashMail,
                onSetMailReadState,
                onSetFavoriteState,
                onMoveToMailBox,
                onCancelMultiSelect,
                query,
                onQueryChanged,
                onQueryActioned,
                onSearchCancelled,
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState
            )
        },
        floatingActionButton = {
            ComposeEmailButton(
                onComposeEmailTapped,
            )
        },
        floatingActionButtonPosition = FabPosition.End,
        containerColor = MaterialTheme.colorScheme.background,
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .padding(scaffoldPadding)
                .nestedScroll(pullRefreshState.nestedScrollConnection)
        ) {

            // The empty placeholder appears only when there are no items and neither a load nor a
            // pull refresh is running. It sits under the LazyColumn in the same Box.
            if (emails.isEmpty() && !isLoading && !pullRefreshState.isRefreshing) {
                EmptyMailbox()
            }

            // The list state is remembered here, so the scroll position survives recompositions of
            // this content.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = rememberLazyListState(),
                contentPadding = PaddingValues(top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // MailListContent returns a function that takes the list scope. It is invoked
                // immediately with this LazyListScope so that it can add items.
                MailListContent(
                    notification,
                    emails,
                    isLoading,
                    onNotificationTapped,
                    onNotificationDismissed,
                    endReached,
                    onLoadMore,
                    onTrashMail,
                    onEmailFavoriteToggled,
                    onEmailLongPress,
                    onEmailTapped,
                )(this)
            }

            // Declared last in the Box so it is drawn above the list, centred at the top.
            PullToRefreshContainer(
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    // The flag alone is not enough: with a null account the dialog stays hidden even though
    // showingAvatar remains true.
    if (showAvatarDialog) {
        if (account != null) {
            AvatarDialog(
                navigateToSettings,
                dismissAvatarDialog,
            )
        }

    }
}
