/*
 * Applies app-wide events to the mailbox view model. A mailbox selection or a push message is
 * passed on to the view model. Deletions and flag updates are patched into the shown item list by
 * matching mail ids. All other events are ignored.
 */
package app.mailbox

import app.state2.AppEvent
import kotlinx.coroutines.flow.update

class ObserveEventsLambda(private val viewModel: MailBoxViewModel) {
    suspend operator fun invoke(event: AppEvent) {
        when(event) {
            is AppEvent.MailBoxSelected -> {
                viewModel.selectMailbox(event.mailBox)
            }

            AppEvent.PushMessageReceived -> {
                viewModel.refresh()
            }

            is AppEvent.MailsDeleted -> {
                // Drops each shown item whose id matches any deleted mail; deleted mails that are
                // not on screen change nothing.
                viewModel.stateFlow.update { current ->
                    val updated = current.items.filterNot { item ->
                        event.mails.any { it.id == item.id }
                    }
                    current.copy(items = updated)
                }
            }

            is AppEvent.MailsUpdated -> {
                val isFavorite = event.isFavorite
                val isSeen = event.isSeen

                viewModel.stateFlow.update { current ->
                    val updated = current.items.map { item ->
                        val mail = event.mails.find { it.id == item.id }
                        if (mail != null) {
                            // A null flag in the event means unchanged, e.g. isSeen = true with
                            // isFavorite = null marks matched items seen and keeps their flagged
                            // value.
                            item.copy(
                                flagged = isFavorite ?: item.flagged,
                                seen = isSeen ?: item.seen,
                            )
                        } else {
                            item
                        }
                    }

                    current.copy(items = updated)
                }
            }

            else -> {}
        }
    }
}
