/*
 * Shows the privacy setting that picks a web2 filter and a web3 filter for email. A stateless
 * content composable draws the top bar, explanatory text, both filter sections and a save button,
 * and passes every user action upward. The stateful screen collects the view model's uiState,
 * turns the selected enum values into option objects with localized titles, and forwards selection
 * changes to the view model. On save it reads the latest state, persists both filters through the
 * view model's settings repository inside a coroutine, and then navigates up. If saving fails, it
 * logs the error and shows a generic snackbar instead.
 */
package privacy.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import logging.Logger2
import app.R
import app.mail2.localColorScheme
import app.mailbox.SnackBarEvent
import app.selector.Web2FilterSection
import app.selector.Web3FilterSection
import app.selector.web2FilterLabelRes
import app.selector.web3FilterLabelRes
import app.settings2.Web2FilterEnum
import app.settings2.Web3FilterEnum
import app.ui.buttons.CompactButton
import app.ui.buttons.ActionButtonContainer
import app.ui.controls.TopAppBar
import app.ui.items.Web2FilterOption
import app.ui.items.Web3FilterOption
import kotlinx.coroutines.launch
import snackbar.SnackbarMessageShower

/**
 * Holds no state of its own, and every parameter has a default, so it can be composed alone. The
 * selected options are drawn exactly as given, and picks are reported only through the callbacks.
 */
@Composable
fun SettingsEmailFilterContent(
    onNavigateUp: () -> Unit = {},
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    selectedWeb2Filter: Web2FilterOption? = null,
    onWeb2FilterSelected: (Web2FilterEnum) -> Unit = {},
    selectedWeb3Filter: Web3FilterOption? = null,
    onWeb3FilterSelected: (Web3FilterEnum) -> Unit = {},
    onSave: () -> Unit = {}
) {
    // The content padding from the scaffold goes on the column below, so the text clears both the
    // top bar and the bottom save button.
    Scaffold(
        topBar = {
            TopAppBar(
                onNavigateBack = onNavigateUp,
                title = stringResource(R.string.settings_email_filter_title)
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        bottomBar = {
            ActionButtonContainer(modifier = Modifier.padding(16.dp)) {
                // The button does no work itself; persisting the filters and leaving the screen
                // both happen in the onSave that the caller supplies.
                CompactButton(
                    text = R.string.general_save_button,
                    onClick = onSave
                )
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.settings_email_filter_title),
                color = localColorScheme.current.blackOnLightWhiteOnDark,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.settings_email_filter_body),
                color = localColorScheme.current.gray600OnLightGray400OnDark,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.body_regular)),
                lineHeight = 24.sp
            )

            // Each section gets the current option and reports the enum the user picked. The new
            // choice appears only after the caller's state changes and this composable recomposes.
            Web2FilterSection(
                selectedOption = selectedWeb2Filter,
                onOptionSelected = onWeb2FilterSelected
            )

            Web3FilterSection(
                selectedOption = selectedWeb3Filter,
                onOptionSelected = onWeb3FilterSelected
            )
        }
    }
}

/**
 * Connects the view model to the stateless content and owns the snackbar host and the coroutine
 * scope used for saving.
 */
@Composable
fun SettingsEmailFilterScreen(
    navigateUp: () -> Unit,
    viewModel: PrivacySettingsViewModel = hiltViewModel()
) {
    // Every emission of uiState recomposes this function, so the selected options below are
    // rebuilt from the newest filters.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This same host is handed to the content's SnackbarHost, so messages shown from here appear
    // in that scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    val showMessage: (SnackBarEvent) -> Unit = { event ->
        SnackbarMessageShower.show(
            hostState = snackbarHostState,
            scope = scope,
            event = event
        )
    }
    // The text is resolved during composition because stringResource is composable and cannot be
    // called from the catch block inside the coroutine.
    val errorMessage = stringResource(R.string.general_error_message)
    // Wraps the generic error text in a SnackBarEvent whose other three fields are null.
    val showError = remember(showMessage, errorMessage) {
        { showMessage(SnackBarEvent(errorMessage, null, null, null)) }
    }

    // A null filter gives a null option. A non-null filter becomes an option marked selected,
    // because it is the current choice.
    val selectedWeb2Option = uiState.web2Filter?.let { filter ->
        Web2FilterOption(
            item = filter,
            title = context.getString(filter.web2FilterLabelRes()),
            isSelected = true
        )
    }
    val selectedWeb3Option = uiState.web3Filter?.let { filter ->
        Web3FilterOption(
            item = filter,
            title = context.getString(filter.web3FilterLabelRes()),
            isSelected = true
        )
    }

    SettingsEmailFilterContent(
        onNavigateUp = navigateUp,
        snackbarHostState = snackbarHostState,
        selectedWeb2Filter = selectedWeb2Option,
        onWeb2FilterSelected = viewModel::onWeb2FilterSelected,
        selectedWeb3Filter = selectedWeb3Option,
        onWeb3FilterSelected = viewModel::onWeb3FilterSelected,
        onSave = {
            scope.launch {
                // The state is read from uiState.value when the button is clicked, not from the
                // collected uiState, so the save uses the newest selections.
                try {
                    // Persist the currently selected web2/web3 filters, then leave the screen
                    val state = viewModel.uiState.value
                    viewModel.settingsRepo.saveWebFilters(state.web2Filter, state.web3Filter)
                    // Runs only after saveWebFilters returns normally. If it throws, the user
                    // stays on this screen.
                    navigateUp()
                } catch (e: Exception) {
                    // Any exception from the save is logged here and reported to the user through
                    // the error snackbar.
                    Logger2.e(e, "Problem saving web filter selection")
                    showError()
                }
            }
        }
    )
}
