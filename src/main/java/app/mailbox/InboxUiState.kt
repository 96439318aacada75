package app.mailbox

import app.account.AccountEntity
import app.mail.model.MailBoxEntity
import ui.item.UiEmailItem
import ui.item.UiNotificationItem

/**
 * Immutable; updates go through copy, so each stateFlow emission is a new instance. Events are a
 * list, so several can queue up.
 */
data class InboxUiState(
  val isLoading: Boolean = false,
  val notification: UiNotificationItem? = null,
  val mailBoxes: List<MailBoxEntity> = listOf(),
  val account: AccountEntity? = null,
  val mailBox: MailBoxEntity? = null,
  val items: List<UiEmailItem> = listOf(),
  val page: Int = 1,
  val nextPage: String? = null,
  val previousPage: String? = null,
  val endReached: Boolean = false,
  val searchQuery: String = "",
  val searchActioned: Boolean = false,
  val lastRefreshed: Long = 0,
  val events: List<InboxEvent> = listOf()
)
