/*
 * Builds the reveal-keys settings screen, which shows a warning card and then, after the wallet
 * hands back entropy, the matching mnemonic phrase with a copy button. Two remembered states link
 * the parts: the button's handler reads them to choose between launching the wallet and copying,
 * and the activity-result callback writes them once the wallet result is parsed. Failures travel
 * the other way, as events in the view model's UI state that a launched effect turns into
 * snackbars and then dismisses.
 */
package settings.revealkeys

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.mail2.WarningColor
import app.mail2.localColorScheme
import app.mailbox.SnackBarEvent
import app.mail2.SnackbarMessageShower
import app.ui.controls.TopAppBar
import app.ui.buttons.CompactButton
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import settings.SettingsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@ExperimentalFoundationApi
fun SettingsRevealKeysScreen(navigateUp: () -> Unit, modifier: Modifier = Modifier, state: SettingsViewModel = hiltViewModel()) {
    // Collected with lifecycle awareness, so event changes are only observed while the screen is
    // at least started.
    val uiState = state.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    val snackState = remember { SnackbarHostState() }
    // Plain remember state shared by the click handler and the result handler. It survives
    // recomposition but not recreation of the activity, after which the phrase is hidden again and
    // must be revealed anew.
    val showEntropy = remember { mutableStateOf(false) }
    val mnemonicText = remember { mutableStateOf("") }
    // The result callback hands the raw ActivityResult, together with an OnWalletActionResult
    // bound to this screen's states, to the wallet's RESULT_PARSER.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        WalletActivity.RESULT_PARSER.invoke(activityResult, OnWalletActionResult(state, showEntropy, mnemonicText))
    }

    // Built anew on each recomposition; it only forwards the event to the host state using the
    // composition's coroutine scope.
    val onRevealKeysSnackbar: (SnackBarEvent) -> Unit = { event ->
        SnackbarMessageShower.show(snackState, coroutineScope, event)
    }
    // Keyed on the event list, so each change cancels the running effect and starts a new one.
    // RevealKeysLoadEffect handles only the first event and then dismisses it; when dismissing
    // changes the list, the effect runs again for the next event, one event per run.
    LaunchedEffect(uiState.value.events) {
        RevealKeysLoadEffect(onRevealKeysSnackbar, context, state, uiState)
    }

    Scaffold(topBar = { TopAppBar (onNavigateBack = navigateUp, title = stringResource(app.resources.R.string.revealKeys))
    }) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            val extendedColors = localColorScheme.current

            Text(
                text = stringResource(app.resources.R.string.revealKeys),
                color = extendedColors.blackOnLightWhiteOnDark,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(app.resources.R.string.revealWarningMsgTitle),
                color = extendedColors.gray600OnLightGray400OnDark,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(2131296261)),
                lineHeight = 24.sp
            )
            Spacer(Modifier.height(20.dp))
            Row(
                modifier = modifier
                    .border(1.dp, WarningColor, RoundedCornerShape(6.dp))
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Image(painter = painterResource(2131230991), contentDescription = null)
                Column {
                    Text(
                        text = stringResource(2131951844),
                        color = WarningColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(2131296262)),
                        lineHeight = 16.sp
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = stringResource(2131952304),
                        color = WarningColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(2131296263)),
                        lineHeight = 20.sp
                    )
                }
            }
            Spacer(modifier.height(16.dp))
            // The same card holds the warning text until a reveal succeeds, then the
            // space-separated mnemonic words written by OnWalletActionResult.
            Text(
                text = if (showEntropy.value) mnemonicText.value else stringResource(app.resources.R.string.revealWarningMsg),
                modifier = modifier
                    .background(extendedColors.cardBackground, RoundedCornerShape(6.dp))
                    .border(1.dp, extendedColors.cardBorder, RoundedCornerShape(8.dp))
                    .padding(16.dp),
                color = extendedColors.blackOnLightWhiteOnDark,
                textAlign = TextAlign.Center
            )
            Spacer(modifier.height(16.dp))

            // Label and action both follow showEntropy: before a reveal the button launches the
            // wallet, after it the button copies mnemonicText. A new handler is built on each
            // recomposition with the same remembered states and launcher.
            CompactButton(
                text = if (showEntropy.value) app.resources.R.string.copyToClipboard else app.resources.R.string.reveal,
                onClick = OnCopyOrRevealClick(launcher, context, clipboardManager, showEntropy, mnemonicText)
            )
        }
    }
}
