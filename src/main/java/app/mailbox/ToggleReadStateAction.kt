package app.mailbox

import kotlinx.coroutines.withContext
import mail.SetSeenStateCoroutine
import ui.item.UiEmailItem
import ui.item.UiItem

class ToggleReadStateAction(
  private val emails: List<UiItem>,
  private val viewModel: MailBoxViewModel,
  private val markRead: Boolean
) {
  suspend operator fun invoke() {
    // Only email rows are passed on; other UiItem kinds in the selection are dropped.
    val emailList = emails.filterIsInstance<UiEmailItem>()
    // Runs on the repository's IO dispatcher.
    withContext(
      viewModel.mailRepo.ioDispatcher,
      SetSeenStateCoroutine(
        viewModel.mailRepo,
        emailList,
        markRead
      )
    )
  }
}
