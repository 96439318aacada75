/*
 * An extended floating action button with an icon and a label from app resources; clicks go
 * straight to onClick.
 */
package app.compose

import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R

/** The mailbox's button that starts a new mail. */
@Composable
fun ComposeEmailButton(onClick: () -> Unit) {
    // The icon has no description because the visible text already names the action.
    ExtendedFloatingActionButton(
        onClick = onClick,
        icon = { Icon(painterResource(R.drawable.ic_compose_24dp), contentDescription = null) },
        text = { Text(stringResource(R.string.compose_mail_box)) },
    )
}
