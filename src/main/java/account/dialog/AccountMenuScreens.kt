/*
 * Builds an account menu inside a modal dialog: an account header with avatar, address and a copy
 * action, a settings and theme menu, and a bottom row of policy links next to a theme toggle.
 * AccountMenuDialogWithViewModel reads the account from a view model's state and passes it, with
 * that view model's theme toggle, into AccountMenuDialog. AccountMenuDialog places AccountRow,
 * ThemeMenu and ActionRow in that order, with dividers between them. The sections get their
 * actions through callbacks from the caller, and ThemeMenu alone keeps local state, an expanded
 * flag.
 */
package account.dialog

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton as MaterialIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.AccountEntity
import app.badge.CountChip
import app.menu.MenuItem
import app.theme.DangerRed
import app.theme.LocalAppColors
import app.ui.components.showModalDialog
import app.util.AccountAvatar
import app.util.openPrivacyPolicy
import app.util.openTermsOfService
import com.zalnelia.zalnelia_android.R

/**
 * Accepts a null account, in which case AccountRow shows an empty address. The domain text is
 * shown after the address on AccountRow's second line.
 */
@Composable
fun AccountMenuDialog(
    account: AccountEntity?,
    toggleTheme: () -> Unit,
    navigateToSettings: () -> Unit,
    onDismiss: () -> Unit,
    domain: String = "@mail.example"
) {
    showModalDialog(
        onDismiss = onDismiss
    ) {
        AccountRow(account, domain)

        Divider(modifier = Modifier.padding(vertical = 10.dp))

        // The settings callback goes to ThemeMenu, while the theme toggle goes to ActionRow's icon
        // button, not to the theme menu item.
        ThemeMenu(navigateToSettings)

        Divider(modifier = Modifier.padding(vertical = 10.dp))

        ActionRow(toggleTheme)
    }
}

@Composable
fun AccountMenuDialogWithViewModel(
    navigateToSettings: () -> Unit,
    onDismiss: () -> Unit,
    domain: String = "@mail.example",
    viewModel: AvatarDialogViewModel = hiltViewModel(),
) {
    // Collecting the flow as state recomposes this dialog each time uiState emits, so the shown
    // account follows the view model, including a null account.
    val state by viewModel.uiState.collectAsState()
    val account = state.account

    AccountMenuDialog(
        account = account,
        toggleTheme = viewModel::toggleThemePreference,
        navigateToSettings = navigateToSettings,
        onDismiss = onDismiss,
        domain = domain
    )
}

/**
 * Despite its name, draws a clickable text label rather than an icon; the Material icon button is
 * imported under a different alias to avoid clashing with it. maxLines of 2 with visible overflow
 * lets a long label wrap onto a second line instead of being cut.
 */
@Composable
fun IconButton(
    labelRes: Int,
    onClick: () -> Unit
) {
    // ClickableText reports the tapped character offset, which is ignored here, so a tap anywhere
    // on the label calls onClick.
    ClickableText(
        text = AnnotatedString(stringResource(labelRes)),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = LocalAppColors.current.onSettings,
            fontSize = 16.sp
        ),
        overflow = TextOverflow.Visible,
        maxLines = 2,
        onClick = { onClick() }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ActionRow(onToggleTheme: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 0.dp)
    ) {
        // The weight gives the links all width left after the toggle button is measured, so the
        // links wrap onto new lines instead of pushing the button out of the row.
        FlowRow(modifier = Modifier.weight(1f)) {
            // The context is read here in composable scope because the click lambdas below are not
            // composable and cannot read LocalContext themselves.
            val context = LocalContext.current
            // Privacy
            IconButton(R.string.privacy) { context.openPrivacyPolicy() }

            Spacer(modifier = Modifier.width(8.dp))

            // Terms
            IconButton(R.string.terms) { context.openTermsOfService() }
        }

        MaterialIconButton(onClick = onToggleTheme) {
            Icon(
                painter = painterResource(R.drawable.ic_theme_toggle),
                contentDescription = null
            )
        }
    }
}

@Composable
fun AccountRow(account: AccountEntity?, domain: String) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Lowercased for display only, and an empty string when there is no account or no wallet
    // address.
    val address = account?.walletAddress?.lowercase() ?: ""

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        AccountAvatar(account?.avatarUrl)

        Spacer(modifier = Modifier.width(10.dp))

        Column {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = address,
                    modifier = Modifier.weight(1f, fill = true),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Only the address carries a weight, so the domain text is measured first at full
            // width and the address gets what remains. With fill = false, the address takes no
            // more than it needs. A long address is therefore ellipsized while a domain such as
            // "@mail.example" stays whole.
            Row(modifier = Modifier.wrapContentWidth()) {
                Text(
                    text = address,
                    modifier = Modifier.weight(1f, fill = false),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )

                Text(
                    text = domain,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            CountChip(
                labelRes = R.string.copy_address,
                onClick = {
                    clipboardManager.setText(AnnotatedString(account?.walletAddress.orEmpty()))
                    Toast.makeText(context, R.string.copy_address, Toast.LENGTH_SHORT).show()
                },
                color = LocalAppColors.current.onSettings,
            )
        }
    }
}

@Composable
fun ThemeMenu(onSettings: () -> Unit) {
    // Held with remember, so the flag resets to false when this composable leaves composition and
    // on configuration changes.
    var expanded by remember { mutableStateOf(false) }

    Column {
        MenuItem(
            iconRes = R.drawable.ic_settings,
            labelRes = R.string.settings,
            onClick = onSettings,
            tint = LocalAppColors.current.onSettings,
            showDivider = false
        )
        MenuItem(
            iconRes = R.drawable.ic_theme,
            labelRes = R.string.theme_auto,
            onClick = { expanded = !expanded },
            tint = DangerRed,
            showDivider = false
        )

        if (expanded) {
            // The lambda clears the flag, so dismissing removes this call from composition on the
            // next recomposition.
            showAccountDialog({ expanded = false })
        }
    }
}
