/*
 * Callable that deletes a mailbox through the drawer view model by launching deleteMailBoxBlock in
 * viewModelScope and storing the job. While the stored job is still active, further calls are
 * logged and dropped.
 */
package app.mail.ui

import androidx.lifecycle.viewModelScope
import app.home.NavDrawerViewModel
import app.mail.model.MailBoxEntity
import app.home.deleteMailBoxBlock
import logging.Logger2
import kotlinx.coroutines.launch

class DeleteMailBoxFunction(private val viewModel: NavDrawerViewModel) : (MailBoxEntity) -> Unit {
    override fun invoke(folder: MailBoxEntity) {
        if (viewModel.job?.isActive == true) {
            Logger2.w("Skipping deleteMailBox as a job is already in progress")
        } else {
            viewModel.job = viewModel.viewModelScope.launch { viewModel.deleteMailBoxBlock(folder) }
        }
    }
}
