/*
 * Shows a dialog about the account's affiliate link, whose icon, title and description depend on
 * whether the account is verified. AffiliateDialog reads the current state from a
 * NavDrawerViewModel and passes its account and affiliate link to AffiliateDialogContent, which
 * lays everything out in one centered column inside ZalneLiaDialog. Token balances appear only
 * when an account exists: three banners in a row for a verified account, or one full-width
 * reserved banner otherwise. The column ends with LinkLabel, a bordered card that holds the link.
 */
package app.mail.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.accountsummary.AccountSummaryUiModel
import app.ui.components.CircularIcon
import app.ui.components.ZalneLiaDialog
import app.home.NavDrawerViewModel
import app.mail2.LocalMailColors
import app.mail2.MailColors

@Composable
fun AffiliateDialog(
    onDismiss: () -> Unit,
    navDrawerViewModel: NavDrawerViewModel = hiltViewModel()
) {
    // collectAsState subscribes to the view model's state, so the dialog recomposes with the new
    // account and link whenever that state changes.
    val state = navDrawerViewModel.state.collectAsState()
    // A null account or a null link both fall back to an empty string, so the link card is still
    // drawn, just with empty text.
    val link = state.value.account?.affiliateLink ?: ""
    AffiliateDialogContent(onDismiss, state.value.account, link)
}

@Composable
fun AffiliateDialogContent(
    onDismiss: () -> Unit,
    account: AccountSummaryUiModel?,
    link: String
) {
    ZalneLiaDialog(onDismiss) {
        // Comparing with true treats a null account the same as an unverified one, so the dialog
        // then shows the unverified icon, title and description.
        val verified = account?.verified == true
        val icon = if (verified) R.drawable.plus16_affiliate_icon else R.drawable.plus16_affiliate_filled_icon
        val title = if (verified) R.string.affiliate_dialog_verified_title else R.string.affiliate_dialog_unverified_title
        val desc = if (verified) R.string.affiliate_dialog_verified_desc else R.string.affiliate_dialog_unverified_desc
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularIcon(icon)
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(title),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 22.sp)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(desc),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(16.dp))
            // Without an account the balances and their 12 dp gap are skipped, and the link card
            // follows the 16 dp spacer directly.
            if (account != null) {
                AffiliateStatus(account)
                Spacer(Modifier.height(12.dp))
            }
            LinkLabel(link)
        }
    }
}

@Composable
private fun AffiliateStatus(account: AccountSummaryUiModel) {
    // A verified account shows total, reserved and available tokens side by side, with the
    // reserved amount marked as UNVERIFIED; an unverified account shows only its reserved tokens,
    // stretched across the full width.
    if (account.verified) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            EmcStatusBanner(account.tokensTotal, EmcStatusKind.TOTAL)
            EmcStatusBanner(account.tokensReserved, EmcStatusKind.UNVERIFIED)
            EmcStatusBanner(account.tokensAvailable, EmcStatusKind.AVAILABLE)
        }
    } else if (!account.verified) {
        EmcStatusBanner(account.tokensReserved, EmcStatusKind.UNVERIFIED, Modifier.fillMaxWidth())
    }
}

@Composable
private fun LinkLabel(link: String) {
    // Container, content and border colors come from the mail colors provided through composition,
    // not from the Material color scheme used for the text.
    val colors = LocalMailColors.current
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = colors.cardBackground,
            contentColor = colors.cardContent
        ),
        border = BorderStroke(1.dp, colors.cardBorder)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                stringResource(2131951918),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 22.sp)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(2131951904),
                color = MailColors.secondaryText,
                fontSize = 14.sp,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(12.dp))
            // The link is passed to CopyableText unchanged, including the empty string when no
            // link is known.
            CopyableText(link)
        }
    }
}
