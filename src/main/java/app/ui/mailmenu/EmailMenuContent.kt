/*
 * Renders the entries of the mail menu: reply all, forward, favorite, read state and junk. Each
 * entry runs its callback only when an email is present. Every entry then sets the shared
 * expandedState to false, so a tap made while email is still null just closes the menu. The
 * favorite toggle's animation follows the email's flagged value, and the read-state entry takes
 * its description from isSeen.
 */
package app.ui.mailmenu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.mail.model.DecryptedEmailDetail
import app.mail2.ThemeHost
import app.ui.controls.FavoriteToggle
import app.ui.components.IconMenuItem

class EmailMenuContent(
    private val onReplyAll: (DecryptedEmailDetail) -> Unit,
    private val onForward: (DecryptedEmailDetail) -> Unit,
    private val onToggleSeen: (DecryptedEmailDetail) -> Unit,
    private val onToggleFavorite: (DecryptedEmailDetail) -> Unit,
    private val onJunkMail: (DecryptedEmailDetail) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val email: DecryptedEmailDetail?,
    private val isSeen: Boolean
) {
    /**
     * This is a ColumnScope extension, so it can only be called from inside a Column-like scope
     * that supplies that receiver.
     */
    @Composable
    fun ColumnScope.Content() {
        IconMenuItem(
            iconResId = 2131230901,
            contentDescriptionRes = 2131952237,
            onClick = {
                email?.let(onReplyAll)
                expandedState.value = false
            },
            tint = ThemeHost.currentColors().onSearchContainer
        )

        IconMenuItem(
            iconResId = 2131230933,
            contentDescriptionRes = 2131951905,
            onClick = {
                email?.let(onForward)
                expandedState.value = false
            },
            tint = ThemeHost.LocalExtendedColors.current.onSearchContainer
        )

        // animateTransition is false when the message is not flagged, and also when email or its
        // emailDetail is null.
        FavoriteToggle(
            onClick = {
                email?.let(onToggleFavorite)
                expandedState.value = false
            },
            animateTransition = email?.emailDetail?.flagged ?: false
        )

        // The icon stays the same and only the description id switches on isSeen. The first id
        // applies when isSeen is true. Nothing here changes the seen state; onToggleSeen does
        // that.
        IconMenuItem(
            iconResId = 2131230984,
            contentDescriptionRes = when (isSeen) {
                true -> 2131952058
                else -> 2131952056
            },
            onClick = {
                email?.let(onToggleSeen)
                expandedState.value = false
            },
            tint = ThemeHost.LocalExtendedColors.current.onSearchContainer
        )

        IconMenuItem(
            iconResId = 2131230941,
            contentDescriptionRes = 2131951616,
            onClick = {
                email?.let(onJunkMail)
                expandedState.value = false
            },
            tint = ThemeHost.LocalExtendedColors.current.onSearchContainer
        )
    }
}
