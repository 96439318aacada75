/*
 * Shows a settings screen for adding or editing a secondary email, backed by
 * SecondaryEmailViewModel. SettingsSecondaryEmailScreen collects the view model's uiState and
 * keeps the typed text in local state. It turns queued events into snackbar messages and removes
 * each event after handling it. SecondaryEmailContent is the stateless layout: it draws the
 * titles, text field and confirm button from the values passed to it and reports edits and clicks
 * back through callbacks.
 */
package ui.settings.secondaryemail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.mailbox.SnackBarEvent
import app.ui.buttons.CompactButton
import app.ui.controls.TopAppBar
import app.text2.StyledTextField
import app.mail2.SnackbarMessageShower
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailEvent
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailViewModel
import logging.AppLogger
import theme.LocalAppColors
import state.SecondaryEmailUiState

@Composable
fun SettingsSecondaryEmailScreen(
    navigateUp: () -> Unit,
    viewModel: SecondaryEmailViewModel = hiltViewModel()
) {
    // Recomposes on every new uiState emission; both the events list and the saved email are read
    // from it.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Local state for the text field, initialized with saved email
    val emailText = remember { mutableStateOf(uiState.email) }
    // Remembered so the same host survives recomposition; the Scaffold in SecondaryEmailContent
    // displays its messages.
    val snackbarHostState = remember { SnackbarHostState() }
    // Handed to SnackbarMessageShower; the scope is cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope()

    // Handle UI events
    LaunchedEffect(uiState.events) {
        // Only the first event is handled per run. If removeEvent produces a new events list, the
        // changed key restarts this effect for the next event, so events are handled one at a time
        // in order.
        if (uiState.events.isNotEmpty()) {
            val event = uiState.events.first()
            when (event) {
                SecondaryEmailEvent.EmailIsNotValid -> {
                    val message = context.getString(R.string.secondary_email_failure_invalid)
                    SnackbarMessageShower.show(snackbarHostState, scope, SnackBarEvent(message, null, null, null))
                }

                SecondaryEmailEvent.Failure -> {
                    val message = context.getString(R.string.secondary_email_failure_generic)
                    SnackbarMessageShower.show(snackbarHostState, scope, SnackBarEvent(message, null, null, null))
                }

                is SecondaryEmailEvent.ProgressToNextStep -> {
                    // ProgressToNextStep only shows a success message here; this screen does not
                    // navigate on it.
                    val message = context.getString(R.string.secondary_email_success)
                    SnackbarMessageShower.show(snackbarHostState, scope, SnackBarEvent(message, null, null, null))
                }

                // Skip events show nothing on this screen; they are logged and then removed like
                // the others.
                SecondaryEmailEvent.SkipEmailInput,
                SecondaryEmailEvent.SkipToEnd -> {
                    AppLogger.v("Skipping event: $event")
                }
            }
            // Runs after every branch, so an event is consumed even when no message is shown;
            // otherwise it would stay first and keep blocking later events.
            viewModel.removeEvent(event)
        }
    }

    // emailText is remembered without a key, so it keeps the uiState.email seen on first
    // composition, and later changes to uiState.email do not reset the field. Each keystroke
    // updates both emailText and the view model.
    SecondaryEmailContent(
        state                   = uiState,
        email                   = emailText.value,
        onEmailValueChange      = {
            emailText.value = it
            viewModel.onEmailChanged(it)
        },
        onConfirmClick          = { viewModel.setSecondaryEmail(emailText.value) },
        navigateUp              = navigateUp,
        snackbarHostState       = snackbarHostState
    )
}

@Composable
fun SecondaryEmailContent(
    state: SecondaryEmailUiState,
    email: String,
    onEmailValueChange: (String) -> Unit,
    onConfirmClick: () -> Unit,
    navigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the soft keyboard when a controller is available, then calls onConfirmClick; this is
    // the button's click action.
    val handleConfirm = {
        keyboardController?.hide()
        onConfirmClick()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.settings_secondary_email),
                onNavigateBack = navigateUp
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            // The hint and description pick edit or add wording based on whether the saved
            // state.email is non-empty, not on the typed text.
            Text(
                text  = stringResource(
                    if (state.email.isNotEmpty()) R.string.secondary_email_edit_hint
                    else R.string.secondary_email_add_hint
                ),
                color = LocalAppColors.current.titleText,
                style = MaterialTheme.typography.titleMedium
            )

            // Only these spacers use the caller's modifier; the column and text field build fresh
            // Modifier chains.
            Spacer(modifier.height(8.dp))

            Text(
                text  = stringResource(
                    if (state.email.isNotEmpty()) R.string.secondary_email_edit_description
                    else R.string.secondary_email_add_description
                ),
                color = LocalAppColors.current.bodyText,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.description_font)),
                lineHeight = 24.sp
            )

            Spacer(modifier.height(16.dp))

            StyledTextField.showTextField(
                value        = email,
                onValueChange= onEmailValueChange,
                modifier     = Modifier.fillMaxWidth(),
                label        = stringResource(R.string.secondary_email_label),
                labelColor   = LocalAppColors.current.placeholderText,
            )

            Spacer(modifier.height(20.dp))

            // Enabled only when the view model allows continuing, the field is non-empty, nothing
            // is loading and the typed text differs from state.email. For example, typing the
            // saved address back in disables the button again.
            CompactButton(
                R.string.secondary_email_confirm_button,
                null,
                handleConfirm,
                !state.isContinueDisabled
                        && email.isNotEmpty() // Check not empty
                        && !state.isLoading
                        && email != state.email
            )
        }
    }
}
