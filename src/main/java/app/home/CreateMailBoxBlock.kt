/*
 * Creates a mailbox through the repository and shows loading while the call runs. Any result other
 * than success becomes an error event added to the state's events. On cancellation it clears the
 * loading flag and rethrows; any other exception is logged and reported as a generic failure.
 */
package app.home

import logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import mail.result.FolderCreateResult

internal suspend fun NavDrawerViewModel.createMailBoxBlock(mailBoxName: String) {
    try {
        // The loading flag is set with a plain assignment before the suspending call, so the
        // drawer shows loading for the whole request.
        mutableState.value = mutableState.value.copy(isLoading = true)

        val result = mailRepo.createMailBox(mailBoxName)
        val error = when (result) {
            FolderCreateResult.Success -> null
            FolderCreateResult.FailureFolderAlreadyExists -> FolderCreateUpdateError.FAILURE_FOLDER_ALREADY_EXISTS
            FolderCreateResult.GenericFailure -> FolderCreateUpdateError.GENERIC_FAILURE
        }

        // Success leaves events as they were; for example, FailureFolderAlreadyExists appends
        // FAILURE_FOLDER_ALREADY_EXISTS after any pending events.
        mutableState.update {
            it.copy(
                isLoading = false,
                events = if (error != null) it.events + error else it.events,
            )
        }
    } catch (e: CancellationException) {
        // The loading flag is cleared before rethrowing, so a cancelled create does not leave the
        // drawer loading.
        mutableState.update { it.copy(isLoading = false) }
        throw e
    } catch (e: Exception) {
        // Any other exception is reported as a generic failure.
        Logger2.e(e)

        // let the caller know of the error
        mutableState.update {
            it.copy(
                isLoading = false,
                events = mutableState.value.events + FolderCreateUpdateError.GENERIC_FAILURE,
            )
        }
    }
}
