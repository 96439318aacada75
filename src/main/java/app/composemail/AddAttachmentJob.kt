/*
 * Loads the attachment behind one URI on the attachment store's dispatcher. It then either records
 * an AttachmentTooLarge event in the view model's state, or appends the attachment unless its URI
 * is already listed.
 */
package app.composemail

import timber.log.Timber
import android.net.Uri
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class AddAttachmentJob(
    private val viewModel: ComposeEmailViewModel,
    private val uri: Uri,
) {
    suspend fun run() {
        val state = viewModel.stateFlow
        val attachmentExists = state.value.attachments.any { it.uri == uri }
        val attachment = withContext(viewModel.attachmentStore.dispatcher) {
            viewModel.attachmentStore.loadAttachment(uri)
        }

        // The limit is 2,097,152 bytes, and a file of exactly that size is rejected too.
        if (attachment.size >= 2 * 1024 * 1024) {
            // 2 MB attachment limit
            state.update {
                it.copy(
                    events = it.events + EmailResult.AttachmentTooLarge
                )
            }
        } else {
            if (!attachmentExists) {
                state.update {
                    it.copy(attachments = it.attachments + attachment)
                }
            } else {
                Timber.w("File already exists in attachments list")
            }
        }
    }
}
