/*
 * Draws the header strip of an opened message: the subject on the left, then a label icon, a
 * read-only chip naming the mailbox and a star button for the favourite flag. Data only flows in,
 * through mailbox and detail. The one event going out is onFavoriteToggled, which carries the
 * current detail. The star's colour is read from detail's flagged value and no flag state is kept
 * here, so the star only changes when the caller supplies an updated detail.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mail.model.DecryptedEmailDetail
import app.mail.model.MailBoxEntity
import app.ui.theme.FavoriteActiveTint
import app.ui.theme.FavoriteInactiveTint
import app.ui.theme.LabelIconTint
import app.ui.theme.LocalAppColors
import app.util3.mailBoxDisplayName

@Composable
fun WordDetail(
    mailbox: MailBoxEntity?,
    detail: DecryptedEmailDetail? = null,
    onFavoriteToggled: (DecryptedEmailDetail) -> Unit,
) {
    val context = LocalContext.current
    val resources = context.resources
    // The display name is computed once per mailbox value and reused across recompositions. A null
    // mailbox yields null, which the elvis below turns into an empty string.
    val address = remember(mailbox) {
        mailbox?.let { mailBoxDisplayName(resources, it) }
    } ?: ""
    // A missing detail or subject leaves the title blank instead of failing, so the header can be
    // drawn before the message is available.
    val subject = detail?.emailDetail?.subject ?: ""

    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .fillMaxWidth()
            .padding(vertical = 8.dp),
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the subject all the width left after the icon, chip and star are
        // measured, so a long subject stays in its own space and cannot push those controls out of
        // the row.
        Text(
            text = subject,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(2131231122),
                    contentDescription = stringResource(2131951769),
                    modifier = Modifier.size(18.dp),
                    tint = LabelIconTint,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Both a null mailbox and a name that resolves to "" hide the chip. The chip is
                // disabled, so its empty onClick never runs. Its disabled colours are set to the
                // same values as the enabled ones, so it keeps the normal chip look instead of a
                // greyed one.
                if (address.isNotEmpty()) {
                    // Read-only chip showing the mailbox
                    AssistChip(
                        onClick = {},
                        label = {
                            Text(
                                text = address,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 11.sp,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        },
                        enabled = false,
                        colors = AssistChipDefaults.assistChipColors(
                            containerColor = LocalAppColors.current.chipBackground,
                            disabledContainerColor = LocalAppColors.current.chipBackground,
                            labelColor = LocalAppColors.current.chipContent,
                            disabledLabelColor = LocalAppColors.current.chipContent,
                        ),
                    )
                }
                // With no detail the tap does nothing. Otherwise the same detail object is handed
                // to the caller, who is responsible for toggling the flag.
                IconButton(onClick = { detail?.let(onFavoriteToggled) }) {
                    // The active tint needs both a non-null detail and flagged set to true; every
                    // other case shows the inactive tint.
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = stringResource(2131951893),
                        modifier = Modifier.size(24.dp),
                        tint = if (detail != null && detail.emailDetail.flagged) FavoriteActiveTint else FavoriteInactiveTint,
                    )
                }
            }
        }
    }
}
