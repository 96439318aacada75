package app.mailbox

import app.mail.model.FolderType
import app.mail.model.MailBoxEntity
import kotlinx.coroutines.flow.updateAndGet
import mail.DefaultFolders

class ObserveMailBoxesLambda(private val viewModel: MailBoxViewModel) {
    suspend operator fun invoke(mailBoxes: List<MailBoxEntity>) {
        val oldState = viewModel.stateFlow.value
        // Only mailboxes and custom folders, minus the Outbox path, are listed. An existing
        // selection is kept; otherwise the first listed entry is chosen; an empty list clears
        // it.
        val newState = viewModel.stateFlow.updateAndGet { state ->
            state.copy(
                mailBoxes = mailBoxes.filter {
                    it.mailboxType == FolderType.MailBox || it.mailboxType == FolderType.CustomFolder
                }.filter { it.path != DefaultFolders.Outbox },
                mailBox = if (mailBoxes.isEmpty()) null else {
                    state.mailBox ?: mailBoxes.firstOrNull {
                        (it.mailboxType == FolderType.MailBox || it.mailboxType == FolderType.CustomFolder) &&
                            it.path != DefaultFolders.Outbox
                    }
                }
            )
        }

        // Refresh only when the selection changed to a non-null mailbox.
        if (oldState.mailBox != newState.mailBox && newState.mailBox != null) {
            viewModel.refresh()
        }
    }
}
