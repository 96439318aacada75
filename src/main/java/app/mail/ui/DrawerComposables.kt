package app.mail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.home.NavDrawerViewModel
import app.mail.model.FolderType
import app.mail.model.MailBoxEntity
import app.mail2.MailColors
import app.ui.components.ZalneLiaDialog

/** Height of the drawer's footer buttons. */
val ActionButtonSpacing = 48.dp

/** Height of a drawer row. */
val DrawerEntryHeight = 52.dp

/** The kinds of token counts the drawer's banners show: all, not yet verified, and spendable. */
enum class EmcType { TOTAL, UNVERIFIED, AVAILABLE }

/** The token-count kinds under the name the invite dialog uses. */
typealias EmcStatusKind = EmcType

/** A drawer row with an icon and a title, under the name the drawer's item factory uses. */
@Composable
fun InboxDrawerContent(icon: Int, title: String, onClick: () -> Unit, color: Color) =
    DrawerEntry(icon = icon, title = title, onClick = onClick, color = color)

/** The drawer's "invite friends" row, which opens the invite dialog. */
@Composable
fun InviteButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        InboxDrawerContent(
            R.drawable.ic_drawer_invite,
            stringResource(R.string.drawer_invite_friends),
            onClick,
            color = MailColors.drawerAction,
        )
    }
}

/** The drawer's head: the app's name, a button that creates a folder and one that closes the drawer. */
@Composable
fun DrawerHeader(onClose: () -> Unit, onCreateMailBox: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.app_name),
            modifier = Modifier.weight(1f),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        IconButton(onClick = onCreateMailBox) {
            Icon(Icons.Filled.CreateNewFolder, contentDescription = stringResource(R.string.create_mail_box))
        }
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.drawer_close))
        }
    }
}

/** A folder of the drawer with its unread count; the user's own folders also offer rename and delete. */
@Composable
fun MailBoxRow(mailBox: MailBoxEntity, onClick: () -> Unit, onMoreOptions: () -> Unit) {
    MailBoxEntry(
        mailBox = mailBox,
        onClick = onClick,
        onLongClick = if (mailBox.mailboxType == FolderType.CustomFolder) onMoreOptions else null,
    )
}

/** The token dialog of the drawer's token button: the account's total, unverified and spendable tokens. */
@Composable
fun MailboxActionDialog(onDismiss: () -> Unit, navDrawerViewModel: NavDrawerViewModel = hiltViewModel()) {
    val account = navDrawerViewModel.state.collectAsState().value.account
    ZalneLiaDialog(onDismiss) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.add_eth_address_submit),
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                EmcStatusBanner(account?.tokensTotal ?: 0, EmcType.TOTAL)
                Spacer(Modifier.width(4.dp))
                EmcStatusBanner(account?.tokensReserved ?: 0, EmcType.UNVERIFIED)
                Spacer(Modifier.width(4.dp))
                EmcStatusBanner(account?.tokensAvailable ?: 0, EmcType.AVAILABLE)
            }
        }
    }
}
