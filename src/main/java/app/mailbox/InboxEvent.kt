package app.mailbox

import ui.item.UiEmailItem
import java.util.UUID

sealed class InboxEvent {
  /**
   * A fresh random id per instance tells equal data-class events apart; each data object keeps one
   * id.
   */
  val id: String = UUID.randomUUID().toString()

  data class FailedToTrashMessages(
    val emails: List<UiEmailItem>
  ) : InboxEvent()

  data class MessagesTrashed(
    val emails: List<UiEmailItem>
  ) : InboxEvent()

  data object BackupRequested : InboxEvent()

  data object VerificationRequested : InboxEvent()

  data object GenericFailure : InboxEvent()
}
