/*
 * Copies the mailbox and message ids from the navigation arguments into the view model's state and
 * starts loading details in the view model's scope.
 */
package app.maildetails

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class MailDetailsLoader(
    private val backStackEntry: NavBackStackEntry,
    private val viewModel: MailDetailViewModel,
) {
    fun load() {
        val mailboxId =
            requireNotNull(backStackEntry.arguments?.getString("mailBoxId"))
        // Throws if mailId is missing or not numeric; for example "42" becomes 42.
        val messageId =
            requireNotNull(
                backStackEntry.arguments?.getString("mailId"),
            ).toInt()

        // Set temp values initially while we wait for the full emailDetails to load
        val state = viewModel.mutableState.updateAndGet {
            it.copy(mailboxId = mailboxId, messageId = messageId)
        }

        // The state returned by updateAndGet is checked, so details already held skip a reload.
        if (state.messageDetails == null) {
            viewModel.viewModelScope.launch {
                viewModel.loadMailDetails(mailboxId, messageId)
            }
        }
    }
}
