/*
 * Deletes the trashed emails through the mail repository. If that throws, it logs the error,
 * restores the trashed messages and queues a generic failure event.
 */
package app.mailbox

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

class FinaliseTrashContinuation(private val viewModel: MailBoxViewModel, private val json: InboxEvent.MessagesTrashed) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.mailRepo.deleteMails(json.emails)
        } catch (e: Exception) {
            Logger2.e(e)
            // The restore is launched in the view model's own scope and dispatcher, not in the
            // passed scope.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.undoTrashAction2(json)
            }
            // Appending keeps any events already waiting in the state.
            viewModel.stateFlow.update {
                it.copy(
                    events = it.events + InboxEvent.GenericFailure
                )
            }
        }
    }
}
