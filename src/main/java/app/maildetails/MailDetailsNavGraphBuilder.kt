/*
 * Registers the mail details screen on a navigation graph under a fixed route, passing its back,
 * content and search callbacks and the view model to MailDetailScreen.
 */
package app.maildetails

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.composemail.MailComposeAction
import app.mail.model.DecryptedEmailDetail

class MailDetailsNavGraphBuilder(
    private val onBack: () -> Unit,
    private val content: (MailComposeAction, DecryptedEmailDetail?) -> Unit,
    private val onSearchQuery: (String) -> Unit,
    private val viewModel: MailDetailViewModel,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(
            "mail_details_main_screen",
        ) {
            // The mailbox callback is reduced to the mailbox id before reaching onSearchQuery.
            MailDetailScreen(
                onBack,
                content,
                { mailBox -> onSearchQuery(mailBox.id) },
                viewModel,
            )
        }
    }
}
