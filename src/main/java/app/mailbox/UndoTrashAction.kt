package app.mailbox

import kotlinx.coroutines.flow.update
import timber.log.Timber

class UndoTrashAction(
  private val viewModel: MailBoxViewModel,
  private val event: InboxEvent.MessagesTrashed
) {
  @Suppress("SwallowedException")
  suspend operator fun invoke() {
    try {
      val list = viewModel.stateFlow.value.items.toMutableList()
      // Put every trashed email that is not in the list back at its former position
      event.emails.forEach {
        // Matching by uiKey keeps a repeated undo from adding the same row twice.
        val uiEmailItem = list.firstOrNull { res -> res.uiKey == it.uiKey }
        if (uiEmailItem == null) {
          // Throws when the stored index exceeds the current size; the catch below turns that into
          // GenericFailure.
          list.add(it.index, it)
        }
      }
      viewModel.stateFlow.update {
        it.copy(items = list)
      }
    } catch (e: Exception) {
      Timber.e(e)
      viewModel.stateFlow.update {
        it.copy(events = it.events + InboxEvent.GenericFailure)
      }
    }
  }
}
