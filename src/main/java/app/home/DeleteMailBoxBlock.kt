/*
 * Deletes a mailbox through the repository and shows loading during the call. The call's return
 * value is not inspected, so only an exception produces an error event.
 */
package app.home

import logging.Logger2
import app.mail.model.MailBoxEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun NavDrawerViewModel.deleteMailBoxBlock(folder: MailBoxEntity) {
    try {
        mutableState.value = mutableState.value.copy(isLoading = true)

        mailRepo.deleteMailBox(folder)

        mutableState.update {
            it.copy(
                isLoading = false,
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown without clearing isLoading, so the flag set above stays true.
        throw e
    } catch (e: Exception) {
        Logger2.e(e)

        // let the caller know of the error
        mutableState.update {
            // Any failure is reported with the same GENERIC_FAILURE value that create and rename
            // use.
            it.copy(
                isLoading = false,
                events = mutableState.value.events + FolderCreateUpdateError.GENERIC_FAILURE,
            )
        }
    }

}
