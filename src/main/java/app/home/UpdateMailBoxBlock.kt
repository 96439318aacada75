/*
 * Renames a mailbox on the repository's IO dispatcher while the state shows loading. It then maps
 * the result to an optional error event, as the create block does. Cancellation is rethrown
 * unchanged; any other exception is logged and added as a generic failure.
 */
package app.home

import logging.Logger2
import app.mail.model.MailBoxEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import mail.result.FolderCreateResult

internal suspend fun NavDrawerViewModel.updateMailBoxBlock(
    folder: MailBoxEntity,
    newName: String,
) {
    try {
        mutableState.value = mutableState.value.copy(isLoading = true)
        // withContext runs only the rename on the IO dispatcher; the state updates after it run
        // back on the calling context.
        val result = withContext(mailRepo.ioDispatcher) {
            mailRepo.renameMailBox(folder, newName)
        }

        val error = when (result) {
            FolderCreateResult.Success -> null
            FolderCreateResult.GenericFailure -> FolderCreateUpdateError.GENERIC_FAILURE
            FolderCreateResult.FailureFolderAlreadyExists -> {
                FolderCreateUpdateError.FAILURE_FOLDER_ALREADY_EXISTS
            }
        }

        // Success leaves events untouched; for example, FailureFolderAlreadyExists appends
        // FAILURE_FOLDER_ALREADY_EXISTS after any pending events.
        mutableState.update {
            it.copy(
                isLoading = false,
                events = if (error != null) it.events + error else it.events,
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown without clearing isLoading.
        throw e
    } catch (e: Exception) {
        // Any other exception, including one from the rename, becomes a generic failure event.
        Logger2.e(e)
        mutableState.update {
            it.copy(
                isLoading = false,
                events = mutableState.value.events + FolderCreateUpdateError.GENERIC_FAILURE
            )
        }
    }
}
