/*
 * Shows a modal dialog with an affiliate link the user can copy, and offers a variant that reads
 * that link from the nav-drawer view model. showAffiliateDialogForViewModel collects the view
 * model's state and takes the current account's link. It turns a missing account or link into an
 * empty string and hands it, with the dismiss callback, to showAffiliateDialog. That function lays
 * out an icon, a title, a message and the copyable link in a top-aligned, horizontally centered
 * column.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import Q.*
import app.R
import app.home.NavDrawerViewModel
import app.mail.ui.CopyableText
import app.ui.components.CircularIcon
import app.ui.components.showModalDialog

/** Dialog showing an affiliate link with an icon, a title, a message and the
 * copyable link. The caller supplies the link. */
@Composable
fun showAffiliateDialog(
    onDismiss: () -> Unit,
    affiliateLink: String,
) {
    // onDismiss goes straight to showModalDialog, and this function never calls it itself, so that
    // dialog alone decides when dismissal fires.
    showModalDialog(
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                CircularIcon(resId = R.drawable.ic_affiliate_nav)
                Spacer(modifier = Modifier.height(24.dp))
                // The title uses the same size, weight and line height as the title of the mail
                // box dialog, so the two dialogs match.
                Text(
                    text = stringResource(id = R.string.nav_item_affiliate),
                    color = MaterialTheme.colorScheme.o,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.k.copy(lineHeight = 22.sp),
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.affiliate_dialog_message),
                    color = MaterialTheme.colorScheme.o,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.k,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The link is shown exactly as passed in, with no trimming or checks.
                CopyableText(affiliateLink)
            }
        },
    )
}

/** Shows the affiliate dialog for the affiliate link of the nav-drawer account,
 * or an empty link when there is none. */
@Composable
fun showAffiliateDialogForViewModel(
    onDismiss: () -> Unit,
    viewModel: NavDrawerViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the dialog on every new state, so the shown link follows account
    // changes while the dialog is open.
    val state by viewModel.state.collectAsState()
    showAffiliateDialog(
        onDismiss = onDismiss,
        affiliateLink = state.account?.affiliateLink.orEmpty(),
    )
}
