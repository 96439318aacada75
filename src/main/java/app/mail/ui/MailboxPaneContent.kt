/*
 * Hosts the navigation graph on the mailboxState controller, starting at the "mailbox" route,
 * inset by the scaffold padding and animated with the navHost transition values;
 * MailboxRouteLambda of kind 0 builds the graph from listState and the onClose callback.
 */
package app.mail.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun MailboxPaneContent(mailboxState: NavHostController, padding: PaddingValues, listState: NavHostController, onClose: () -> Unit) {
    NavHost(
        navController = mailboxState,
        startDestination = "mailbox",
        modifier = Modifier.padding(padding),
        enterTransition = navHostEnterTransition,
        exitTransition = navHostExitTransition,
        popEnterTransition = navHostPopEnterTransition,
        popExitTransition = navHostPopExitTransition,
        builder = MailboxRouteLambda(0, listState, onClose) as NavGraphBuilder.() -> Unit
    )
}
