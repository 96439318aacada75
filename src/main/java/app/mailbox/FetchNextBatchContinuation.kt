/*
 * Marks the view model state as loading, then asks its paginator to load the next items; other
 * failures go to the view model's exception handler.
 */
package app.mailbox

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FetchNextBatchContinuation(private val viewModel:MailBoxViewModel):suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope:CoroutineScope){
        try {
            viewModel.stateFlow.update { it.copy(isLoading = true) }
            viewModel.paginator.loadNextItems()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; the generic catch below would
            // otherwise swallow it.
            throw e
        } catch (e: Exception) {
            viewModel.exceptionHandler.handleException(scope.coroutineContext, e)
        }
    }
}
