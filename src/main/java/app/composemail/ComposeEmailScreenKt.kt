/*
 * Builds the compose-email screen in Jetpack Compose as three layers: ComposeEmailScreen binds to
 * ComposeEmailViewModel, ComposeEmailScreenContent owns the attachment-picker sheet state, and
 * ComposeEmailContent lays out the Scaffold and form fields. Data flows down as plain values read
 * from the view model's uiState. Each edit callback flows back up and either rewrites
 * viewModel.stateFlow with copy() or launches a job in viewModelScope. Result events queued in the
 * state are drained one at a time: a LaunchedEffect shows a snackbar for the first event and then
 * removes it, which changes its key and lets the next event run.
 */
package app.composemail

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.R
import app.composemail.ComposeEmailViewModel.Companion.addRecipient
import app.attachmentlist.AttachmentList
import attachment.Attachment
import app.email.ui2.EmailTopBar
import app.email.ui2.SenderPicker
import app.email.ui2.SubjectField
import app.email.ui2.ToField
import app.email.ui2.showPickerSheet
import contacts.ContactKey
import app.mailbox.SnackBarEvent
import app.snackbar.SnackbarMessageShower
import app.theme.FooterTextColor
import app.mail2.ThemeHost
import ui.actions.LoadingIndicator
import mail.editor.OriginalMailEditor

@Composable
fun ComposeEmailScreen(
    onBack: () -> Unit,
    onSendComplete: () -> Unit,
    viewModel: ComposeEmailViewModel = hiltViewModel()
) {
    // Reading through the delegate means each new uiState emission recomposes this function, and
    // any change to state.events restarts the effect below.
    val state by viewModel.uiState.collectAsState()
    // This composition-bound scope is used only to show snackbars; sending, recipient and
    // attachment work is launched in viewModelScope instead, so it is not cancelled when this
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // Remembered so the same host is handed to the Scaffold's SnackbarHost on every recomposition.
    val snackBarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Every result branch below funnels through this one helper, so each snackbar uses the same
    // host and scope.
    val showEvent = { event: SnackBarEvent -> SnackbarMessageShower.show(snackBarHostState, scope, event) }

    // Keyed on the events list, so the effect runs again each time an event is added or removed.
    // After handling, every event whose requestId matches the first one is filtered out, so two
    // queued events sharing a requestId produce only one snackbar.
    LaunchedEffect(state.events) {
        // An empty queue, including the state right after the last event is removed, shows
        // nothing.
        if(state.events.isEmpty()) return@LaunchedEffect
        // Only the head of the queue is handled per run; later events wait until the removal below
        // changes the key.
        when (val event = state.events.first()) {
            // A successful send is the only outcome that leaves the screen.
            EmailResult.EmailSent -> {
                val msg = SnackBarEvent(
                    message = context.getString(R.string.email_has_been_queued),
                    action = null,
                    onAction = null,
                    duration = null
                )
                showEvent(msg)
                // Called right after the snackbar request, so the caller can navigate away on the
                // same event.
                onSendComplete()
            }
            // SendEmailFailed and GenericError show the same message resource.
            EmailResult.SendEmailFailed -> {
                val msg = SnackBarEvent(
                    message = context.getString(R.string.email_could_not_be_sent),
                    action = null,
                    onAction = null,
                    duration = null
                )
                showEvent(msg)
            }
            EmailResult.GenericError -> {
                val msg = SnackBarEvent(
                    message = context.getString(R.string.email_could_not_be_sent),
                    action = null,
                    onAction = null,
                    duration = null
                )
                showEvent(msg)
            }
            // Shown when the send is attempted with no recipients.
            EmailResult.NoRecipientsProvided -> {
                val msg = SnackBarEvent(
                    message = context.getString(R.string.no_recipients_provided_message),
                    action = null,
                    onAction = null,
                    duration = null
                )
                showEvent(msg)
            }
            is EmailResult.ErrorWithMessage -> {
                // Unlike the other branches, this uses the text carried by the event itself rather
                // than a string resource.
                val msg = SnackBarEvent(
                    message = event.message,
                    action = null,
                    onAction = null,
                    duration = null
                )
                showEvent(msg)
            }
            // Reports an attachment rejected for its size.
            EmailResult.AttachmentTooLarge -> {
                val msg = SnackBarEvent(
                    message = context.getString(R.string.attachment_too_large_message),
                    action = null,
                    onAction = null,
                    duration = null
                )
                showEvent(msg)
            }
        }
        // Remove the displayed event from the queue
        viewModel.stateFlow.update { current -> current.copy(events = current.events.filter { it.requestId != state.events.first().requestId }) }
    }

    // Each field callback rewrites stateFlow via copy() so only that field changes. Removing a
    // recipient drops every contact with the same address, and removing an attachment drops every
    // attachment with the same uri. Typing in the To field also sets toTextProcessed to false.
    // Confirming the text runs addRecipient on the view model's dispatcher. A null
    // isViralLinkEnabled is treated as false.
    ComposeEmailScreenContent(
        onBack = onBack,
        onSend = { viewModel.viewModelScope.launch { SendMailJob(viewModel).run() } },
        snackBarHostState = snackBarHostState,
        isLoading = state.isLoading,
        sender = state.from,
        senderOptions = state.fromOptions,
        onSenderChange = { viewModel.stateFlow.update { current -> current.copy(from = it) } },
        subject = state.subject,
        onSubjectChanged = { viewModel.stateFlow.update { current -> current.copy(subject = it) } },
        emailBody = state.emailBody,
        onEmailBodyChanged = { viewModel.stateFlow.update { current -> current.copy(emailBody = it) } },
        originalMail = state.originalMailReceived,
        onOriginalMailChanged = { viewModel.stateFlow.update { current -> current.copy(originalMailReceived = it) } },
        toText = state.toText,
        to = state.to,
        onToContactRemoved = { viewModel.stateFlow.update { current -> current.copy(to = current.to.filter { contact -> contact.address != it.address }) } },
        onToTextValueChanged = { viewModel.stateFlow.update { current -> current.copy(toText = it, toTextProcessed = false) } },
        onToTextValueConfirmed = { viewModel.viewModelScope.launch(viewModel.dispatcher) { addRecipient(viewModel, it) } },
        attachments = state.attachments,
        onAttachmentAdded = { viewModel.viewModelScope.launch { AddAttachmentJob(viewModel, it).run() } },
        onAttachmentRemoved = { viewModel.stateFlow.update { current -> current.copy(attachments = current.attachments.filter { attachment -> attachment.uri != it.uri }) } },
        isViralLinkEnabled = state.isViralLinkEnabled ?: false
    )
}

/**
 * The opt-in is needed for rememberModalBottomSheetState, which is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeEmailScreenContent(
    onBack: () -> Unit,
    onSend: () -> Unit,
    snackBarHostState: SnackbarHostState,
    isLoading: Boolean,
    sender: ContactKey? = null,
    senderOptions: List<ContactKey> = emptyList(),
    onSenderChange: (ContactKey) -> Unit,
    subject: String = "",
    onSubjectChanged: (String) -> Unit,
    emailBody: String? = "",
    onEmailBodyChanged: (String) -> Unit,
    originalMail: String? = "",
    onOriginalMailChanged: (String) -> Unit,
    toText: String = "",
    to: List<ContactKey> = emptyList(),
    onToContactRemoved: (ContactKey) -> Unit,
    onToTextValueChanged: (String) -> Unit,
    onToTextValueConfirmed: (String) -> Unit,
    attachments: List<Attachment> = emptyList(),
    onAttachmentAdded: (Uri) -> Unit,
    onAttachmentRemoved: (Attachment) -> Unit,
    isViralLinkEnabled: Boolean
) {
    // Scope for the sheet show and hide jobs, which must run in a coroutine.
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state means the sheet only moves between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saved through rememberSaveable, so whether the picker is open survives configuration
    // changes.
    var showPicker by rememberSaveable {
        mutableStateOf(false)
    }
    // Flipping the flag and running the sheet job together keeps the composed sheet and its
    // animation state in step.
    val onTogglePicker: () -> Unit = {
        showPicker = !showPicker
        scope.launch { ToggleAttachmentsSheetJob(sheetState).run() }
    }

    // Every value is passed straight through, except that the attachments button is wired to
    // onTogglePicker and onAttachmentAdded is held back for the picker below.
    ComposeEmailContent(
            onBack = onBack,
            onSend = onSend,
            snackBarHostState = snackBarHostState,
            onToggleAttachments = onTogglePicker,
            isLoading = isLoading,
            sender = sender,
            senderOptions = senderOptions,
            onSenderChange = onSenderChange,
            subject = subject,
            onSubjectChanged = onSubjectChanged,
            emailBody = emailBody,
            onEmailBodyChanged = onEmailBodyChanged,
            originalMail = originalMail,
            onOriginalMailChanged = onOriginalMailChanged,
            toText = toText,
            to = to,
            onToContactRemoved = onToContactRemoved,
            onToTextValueChanged = onToTextValueChanged,
            onToTextValueConfirmed = onToTextValueConfirmed,
            attachments = attachments,
            onAttachmentRemoved = onAttachmentRemoved,
            isViralLinkEnabled = isViralLinkEnabled
    )
    // The picker sheet is only composed while the flag is true, so closing it removes the sheet
    // from the tree.
    if (showPicker) {
        // Rebuilt whenever either callback instance changes, so it never calls a stale lambda.
        val onPicked: (Uri) -> Unit = remember(onAttachmentAdded, onTogglePicker) {
            {
                // Adding the attachment first, then toggling, closes the picker after a single
                // pick.
                onAttachmentAdded(it)
                onTogglePicker()
            }
        }
        // The sheet receives onTogglePicker as its dismiss action, so dismissing it also clears
        // the flag.
        showPickerSheet(
            sheetState,
            onTogglePicker,
            onPicked
        )
    }
}

/**
 * Holds no state of its own; everything it shows comes from the parameters, and every change is
 * reported through the callbacks.
 */
@Composable
fun ComposeEmailContent(
    onBack: () -> Unit,
    onSend: () -> Unit,
    snackBarHostState: SnackbarHostState,
    onToggleAttachments: () -> Unit,
    isLoading: Boolean,
    sender: ContactKey? = null,
    senderOptions: List<ContactKey> = emptyList(),
    onSenderChange: (ContactKey) -> Unit,
    subject: String = "",
    onSubjectChanged: (String) -> Unit,
    emailBody: String? = "",
    onEmailBodyChanged: (String) -> Unit,
    originalMail: String? = "",
    onOriginalMailChanged: (String) -> Unit,
    toText: String = "",
    to: List<ContactKey> = emptyList(),
    onToContactRemoved: (ContactKey) -> Unit,
    onToTextValueChanged: (String) -> Unit,
    onToTextValueConfirmed: (String) -> Unit,
    attachments: List<Attachment> = emptyList(),
    onAttachmentRemoved: (Attachment) -> Unit,
    isViralLinkEnabled: Boolean
) {
    // The top bar carries back, send and the attachments toggle. The bottom bar stacks the
    // optional footer above the attachment list.
    Scaffold(
            topBar =
            {
                EmailTopBar(
                        onBack = onBack,
                        onSend = onSend,
                        toggleAttachmentsSheet = onToggleAttachments
                )
            },
            bottomBar = {
                Column {
                    // The footer appears only when the viral link flag is true.
                    if(isViralLinkEnabled) {
                        // Footer shown when the viral link is enabled
                        Column {
                            HorizontalDivider(color = ThemeHost.current.divider)
                            Text(
                                    text = buildAnnotatedString {
                                        // stringResource can be called here because the builder
                                        // runs inline inside the composable.
                                        append(stringResource(R.string.viral_link_cta))
                                        append(" ")
                                        // Only the "learn more" span is drawn in white; the rest
                                        // of the text takes FooterTextColor from the TextStyle
                                        // below.
                                        withStyle(
                                                style = SpanStyle(
                                                        color = Color.White
                                                )
                                        ) {
                                            append(stringResource(R.string.learn_more))
                                        }

                                    },
                                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                    style = TextStyle(
                                            color = FooterTextColor,
                                            fontSize = 12.sp,
                                            fontFamily = FontFamily(Font(R.font.inter_light)),
                                            lineHeight = 16.sp
                                    )
                            )
                        }

                    }
                    // Bottom attachments bar
                    if (attachments.isNotEmpty()) {
                        // Omitted when there are no attachments, so an empty list takes no space
                        // in the bottom bar.
                        AttachmentList(
                                attachments = attachments,
                                onRemove = onAttachmentRemoved
                        )
                    }
                }
            },
            snackbarHost = {
                SnackbarHost(
                        snackBarHostState
                )
            },
            containerColor = MaterialTheme.colorScheme.background,
    ) { scaffoldPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The Scaffold padding is applied before the size and scroll modifiers, so the form
            // stays clear of the top and bottom bars. The whole form then scrolls as a single
            // column.
            Column(
                    modifier = Modifier
                            .padding(scaffoldPadding)
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
            ) {
                // The sender picker receives the current sender, which may be null, and the list
                // of options to choose from.
                SenderPicker(
                        sender = sender,
                        senderOptions = senderOptions,
                        onSenderChange = onSenderChange
                )
                HorizontalDivider(thickness = 1.dp)
                // Shows confirmed recipients as contacts next to the free text still being typed.
                ToField(
                        toText = toText,
                        contacts = to,
                        onContactRemoved = onToContactRemoved,
                        onToTextValueChange = onToTextValueChanged,
                        onToTextValueConfirmed = onToTextValueConfirmed
                )
                HorizontalDivider(thickness = 1.dp)
                // The subject is passed by value and reported back on every change.
                SubjectField(subject, onSubjectChanged)
                HorizontalDivider(thickness = 1.dp)
                // The body stays nullable, while a null originalMail becomes an empty string.
                OriginalMailEditor(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                        text = emailBody,
                        onTextChanged = onEmailBodyChanged,
                        originalMailReceived = originalMail.orEmpty(),
                        onOriginalMailChanged = onOriginalMailChanged
                )
            }
            // Drawn after the Column inside the same Box, so the indicator sits on top of the form
            // while loading.
            if (isLoading) LoadingIndicator.drawLoadingIndicator()
        }
    }
}
