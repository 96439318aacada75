/*
 * Shows one decrypted mail and turns the user's actions on it into view model calls or navigation.
 * MailDetailScreen collects the view model's uiState, builds one lambda per action and passes
 * them, with the state, to the stateless MailDetailContent. Failures and requests come back as a
 * queue in uiState.events. A LaunchedEffect handles the head of that queue by showing a toast or
 * snackbar, starting an intent or navigating, and then removes it. MailDetailContent lays out the
 * top bar, the attachment bar, the headers, the HTML body and a progress bar. The body's
 * finished-loading callback is what sets isLoading back to false.
 */
package app.maildetails

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.R
import attachment.Attachment as AttachmentEntity
import app.composemail.MailComposeAction
import app.email.ui2.HtmlBody
import app.mail.model.DecryptedEmailDetail
import mail.DefaultFolders
import app.mail.model.MailBoxEntity
import app.mailbox.SnackBarEvent
import app.ui.mailmenu.MailTopBar
import app.ui.profile.EmailHeader
import app.ui.profile.WordDetail as MailDetailHeader
import app.util2.Logger2
import app.mail2.SnackbarMessageShower
import app.maildetails.MailDetailsEvent as MailDetailEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ---------------------------------------------------------------------------
// MailDetailScreen
// ---------------------------------------------------------------------------

@Composable
fun MailDetailScreen(
    /** Navigates back; also called when the mail could not be loaded. */
    onBack: () -> Unit,
    /** Navigates to the compose screen for the given [MailComposeAction] and mail. */
    navigateToCompose: (MailComposeAction, DecryptedEmailDetail) -> Unit,
    /** Navigates to the given mailbox. */
    moveToMailBox: (MailBoxEntity) -> Unit,
    viewModel: MailDetailViewModel = hiltViewModel()
) {
	// Every new state emitted by the view model recomposes this screen with fresh events, loading
	// flag and mail detail.
	val uiState by viewModel.uiState.collectAsState()

	val onReplyClicked: (DecryptedEmailDetail) -> Unit =
		{ navigateToCompose(MailComposeAction.REPLY, it) }
	val onReplyAllClicked: (DecryptedEmailDetail) -> Unit =
		{ navigateToCompose(MailComposeAction.REPLY_ALL, it) }
	val onForwardClicked: (DecryptedEmailDetail) -> Unit =
		{ navigateToCompose(MailComposeAction.FORWARD, it) }
	// These launch in viewModelScope rather than the composition scope, so the call keeps running
	// if the screen leaves composition, until the view model is cleared.
	val onToggleSeenClicked: (DecryptedEmailDetail) -> Unit =
		{ viewModel.viewModelScope.launch { viewModel.setSeen(it) } }
	val onToggleFavorite: (DecryptedEmailDetail) -> Unit =
		{ viewModel.viewModelScope.launch { viewModel.toggleFavorite(it) } }
	// Finds the trash folder by matching its path in the current snapshot of mailBoxes. If no
	// mailbox matches, it appends FailedToMoveMailEvent straight to the state instead of calling
	// moveToTrash, and the event handler below shows a snackbar for it.
	val onMoveToTrash: (DecryptedEmailDetail) -> Unit = {
		val trashFolder: MailBoxEntity? = viewModel.mailRepository.mailBoxes.value.firstOrNull {
			it.path == DefaultFolders.TRASH.value
		}
		if (trashFolder == null) {
			viewModel._uiState.update { state -> state.copy(events = state.events + MailDetailEvent.FailedToMoveMailEvent) }
		} else {
			viewModel.viewModelScope.launch { viewModel.moveToTrash(it, trashFolder) }
		}
	}
	// Uses the same lookup as trash but matches the junk path, so the variable named trashFolder
	// holds the junk folder here. This path calls moveMessage, not moveToTrash.
	val onMoveToJunk: (DecryptedEmailDetail) -> Unit = {
		val trashFolder: MailBoxEntity? = viewModel.mailRepository.mailBoxes.value.firstOrNull {
			it.path == DefaultFolders.JUNK.value
		}
		if (trashFolder == null) {
			viewModel._uiState.update { state -> state.copy(events = state.events + MailDetailEvent.FailedToMoveMailEvent) }
		} else {
			viewModel.viewModelScope.launch { viewModel.moveMessage(it, trashFolder) }
		}
	}
	val onAttachmentClicked: (AttachmentEntity) -> Unit =
		{ viewModel.viewModelScope.launch { viewModel.openAttachment(it) } }

	// Tied to the composition and used only to show snackbars, so a pending snackbar is cancelled
	// when the screen leaves composition.
	val coroutineScope = rememberCoroutineScope()
	// Remembered so the event handler and the SnackbarHost in MailDetailContent share one host
	// across recompositions.
	val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
	val context: Context = LocalContext.current

	// ── One-shot events ────────────────────────────────────────────────────
	// Handles the first pending event, then removes it from the state.
	LaunchedEffect(uiState.events) {
		// The effect is keyed on the events list and handles only its first element per run.
		// Removing that event produces a new list, which restarts the effect. For example, [A, B]
		// handles A and becomes [B], then handles B and becomes [], and an empty list does
		// nothing.
		if (uiState.events.isNotEmpty()) {
			val event: MailDetailEvent = uiState.events.first()
			when (event) {
				// The mail could not be loaded, so the screen has nothing to show: it shows a
				// toast and then navigates back.
				MailDetailEvent.FailedToGetMailEvent ->
				{
					Toast.makeText(
						context,
						R.string.could_not_get_mail_try_again,
						Toast.LENGTH_SHORT
					).show()

					onBack()
				}
				MailDetailEvent.FailedToMoveMailEvent ->
					SnackbarMessageShower.showMessage(
						snackbarHostState,
						coroutineScope,
						SnackBarEvent(context.getString(R.string.failed_to_move_mail), null, null, null)
					)
				MailDetailEvent.FailedToToggleSeenEvent ->
					SnackbarMessageShower.showMessage(
						snackbarHostState,
						coroutineScope,
						SnackBarEvent(context.getString(R.string.failed_to_toggle_email_seen_state), null, null, null)
					)
				MailDetailEvent.FailedToToggleFavoriteEvent ->
					SnackbarMessageShower.showMessage(
						snackbarHostState,
						coroutineScope,
						SnackBarEvent(context.getString(R.string.failed_to_toggle_favorite), null, null, null)
					)
				is MailDetailEvent.OpenAttachmentEvent ->
				{
					val fileResource: AttachmentEntity = event.fileResource
					// ACTION_VIEW with the attachment's uri and mime type. The read-grant flag
					// lets the receiving app read the uri without holding its own permission.
					val attachmentIntent: Intent = Intent(Intent.ACTION_VIEW).apply {
						setDataAndType(fileResource.uri, fileResource.mimeType)
						addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
					}
					// resolveActivity returns null when no installed app handles this uri and
					// type. startActivity would throw ActivityNotFoundException in that case, so
					// the code only logs it.
					if (attachmentIntent.resolveActivity(context.packageManager) != null) {
						// Start an activity if it's safe.
						context.startActivity(attachmentIntent)
					} else {
						// Only used for the log line: the text after the last dot. For example,
						// "report.pdf" gives "pdf", and a name with no dot, such as "README", is
						// logged whole.
						var filenameExtension: String = fileResource.name
						filenameExtension.lastIndexOf(".").takeIf { it != -1}?.let {
							filenameExtension = filenameExtension.substring(it + 1)
						}
						Logger2.e("No apps that can open attachment with mimeType: ${fileResource.mimeType} / extension: $filenameExtension")
					}
				}
				is MailDetailEvent.GoToMailBoxEvent -> moveToMailBox(event.mailBox)
				MailDetailEvent.FailedToHardDeleteEvent ->
					SnackbarMessageShower.showMessage(
						snackbarHostState,
						coroutineScope,
						SnackBarEvent(context.getString(R.string.could_not_hard_delete_mail), null, null, null)
					)
			}

			// Removes the event by uuid rather than by position, so events appended while this one
			// was handled stay queued for the next run.
			viewModel._uiState.update {
				it.copy(events = it.events.filter { it.uuid != event.uuid }.toList())
			}
		}
	}

	// ── Content ───────────────────────────────────────────────────────────────
	MailDetailContent(
		snackbarHostState = snackbarHostState,
		loading = uiState.isLoading,
		toSummaryText = uiState.toSummaryText,
		mailBoxEntity = uiState.mailBox,
		emailDetail = uiState.messageDetails,
		onBack = onBack,
		onLoadingMailComplete = { viewModel._uiState.update { it.copy(isLoading = false) } },
		onReply = onReplyClicked,
		onReplyAll = onReplyAllClicked,
		onForward = onForwardClicked,
		onToggleSeen = onToggleSeenClicked,
		onToggleFavorite = onToggleFavorite,
		onTrashMail = onMoveToTrash,
		onJunkMail = onMoveToJunk,
		onAttachmentClicked = onAttachmentClicked
	)
}

// ---------------------------------------------------------------------------
// MailDetailContent
//
// Stateless composable — accepts all state as parameters.
// ---------------------------------------------------------------------------

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MailDetailContent(
    snackbarHostState:      SnackbarHostState,
    loading:                Boolean,
    toSummaryText:          String? = null,
    mailBoxEntity:          MailBoxEntity? = null,
    emailDetail:            DecryptedEmailDetail? = null,
    onBack:                 () -> Unit,
    onLoadingMailComplete:  () -> Unit,
	onReply: (DecryptedEmailDetail) -> Unit,
	onReplyAll: (DecryptedEmailDetail) -> Unit,
	onForward: (DecryptedEmailDetail) -> Unit,
	onToggleSeen: (DecryptedEmailDetail) -> Unit,
	onToggleFavorite: (DecryptedEmailDetail) -> Unit,
	onTrashMail: (DecryptedEmailDetail) -> Unit,
	onJunkMail: (DecryptedEmailDetail) -> Unit,
	onAttachmentClicked: (AttachmentEntity) -> Unit
) {
	// ── Scaffold ──────────────────────────────────────────────────────────────
	Scaffold(
		topBar = {
			val overFlowDropMenuExpanded = remember {
				// The overflow menu's expanded flag is remembered inside the top bar slot and
				// handed to MailTopBar, which reads and changes it.
				mutableStateOf(false)
			}
			MailTopBar(
				onBack,
				emailDetail,
				onReply,
				onReplyAll,
				onForward,
				onToggleSeen,
				onToggleFavorite,
				onTrashMail,
				onJunkMail,
				overFlowDropMenuExpanded
			)
		},
		bottomBar = {
			if(emailDetail != null && emailDetail.decryptedAttachments.isNotEmpty()) {
				// The bottom bar appears only once the detail has loaded and has at least one
				// decrypted attachment.
				AttachmentList(
					attachments = emailDetail.decryptedAttachments,
					onAttachmentClicked = onAttachmentClicked
				)
			}
		},
		snackbarHost = {
			SnackbarHost(snackbarHostState)
		},
		containerColor = MaterialTheme.colorScheme.background
	) { scaffoldPadding ->
		Box(
			modifier = Modifier
				.padding(scaffoldPadding)
				.fillMaxSize()
				.background(MaterialTheme.colorScheme.background)
		) {
			// The Column scrolls on its own, and clipToBounds keeps the scrolled content inside
			// the Box. The progress bar is a later sibling in the Box, so it draws over the top of
			// the content.
			Column(
				modifier = Modifier
					.fillMaxSize()
					.clipToBounds()
					.verticalScroll(rememberScrollState())
			) {
				MailDetailHeader(
					mailBoxEntity,
					emailDetail,
					onToggleFavorite
				)
				EmailHeader(
					toSummaryText,
					emailDetail
				)
				Divider()
				// HtmlBody is shown only when both the detail and its body are non-null. Otherwise
				// nothing here calls onLoadingMailComplete.
				emailDetail?.decryptedMailBody?.let {
					HtmlBody(
						htmlBody = it,
						onFinishedLoading = { onLoadingMailComplete() }
					)
				}
			}
			// Fades the progress bar in and out as loading changes. loading is true until the body
			// reports it has finished loading.
			AnimatedVisibility(
				visible = loading,
				enter = fadeIn(),
				exit = fadeOut()
			) {
				LinearProgressIndicator()
			}
		}
	}
}
