/*
 * Callable that renames a mailbox by launching updateMailBoxBlock with the new name in
 * viewModelScope. It shares the view model's job field with the delete action, so a running job of
 * either kind makes the other skip with a warning.
 */
package app.mail.ui

import androidx.lifecycle.viewModelScope
import app.home.NavDrawerViewModel
import app.mail.model.MailBoxEntity
import app.home.updateMailBoxBlock
import logging.Logger2
import kotlinx.coroutines.launch

class UpdateMailBoxFunction(private val viewModel: NavDrawerViewModel) : (MailBoxEntity, String) -> Unit {
    override fun invoke(folder: MailBoxEntity, newName: String) {
        if (viewModel.job?.isActive == true) {
            Logger2.w("Skipping updateMailBox as a job is already in progress")
        } else {
            viewModel.job = viewModel.viewModelScope.launch { viewModel.updateMailBoxBlock(folder, newName) }
        }
    }

}
