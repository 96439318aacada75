/*
 * Shows a three-tab pager for addresses and aliases, with a title bar, a snackbar host and the tab
 * content in a Scaffold. A view model from the current store owner supplies the state that
 * AliasesScreenEffect and the content read, and messages reach the snackbar through emitEvent. The
 * selected tab starts at navId and then follows the pager's page.
 */
package settings.aliases

import androidx.compose.runtime.currentComposer
import app.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.mailbox.SnackBarEvent
import ui.snackbar.showSnackbarMessage

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NavScreen(navigateUp: () -> Unit, navId: Int, modifier: Modifier = Modifier) {

    // Fails with IllegalStateException and this message when no owner is present, instead of
    // creating a view model without one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // The view model is scoped to that owner, so recompositions get the same instance.
    val viewModel: AliasesViewModel = hiltViewModel(viewModelStoreOwner)

    val state = viewModel.stateFlow.collectAsState()

    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    val snackbarHostState = remember { SnackbarHostState() }

    // Each event is shown on snackbarHostState, launched in the remembered composition scope.
    fun emitEvent(event: SnackBarEvent) {
        showSnackbarMessage(snackbarHostState, scope, event)
    }

    val titles = listOf(
        stringResource(R.string.emailAddresses),
        stringResource(R.string.addressAliases),
        stringResource(R.string.aliases)
    )

    // navId is read only on first composition; the state is remembered, so a later navId does not
    // move the tab.
    val selectedTab = remember { mutableIntStateOf(navId) }

    // The page count follows titles, so adding a title adds a page.
    val pager = rememberPagerState(initialPage = selectedTab.intValue) { titles.size }

    AliasesScreenEffect(::emitEvent, context, viewModel, state)

    // Keeps the selected tab in step with the page shown by the pager
    LaunchedEffect(pager) {
        snapshotFlow { pager.currentPage }.collect { selectedTab.intValue = it }
    }

    Scaffold(
        content = {
            AliasesScreenContent(modifier, pager, selectedTab, titles, scope, state, viewModel).invoke(it, currentComposer, 0) },
        snackbarHost = { NavIconContent(snackbarHostState).invoke(currentComposer, 0) },
        topBar = { TitleBarContent(navigateUp).invoke(currentComposer, 0) }
    )
}
