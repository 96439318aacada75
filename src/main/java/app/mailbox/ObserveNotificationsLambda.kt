/*
 * Mirrors the head of the repository's notification list into the view model's single notification
 * slot. invoke keeps collecting the repository flow, and each emitted list is compared by id with
 * what the state currently holds. If the slot is empty, a new head is set directly. An empty list
 * clears the slot. A different head replaces the old one after a two-second gap, and the same id
 * changes nothing.
 */
package app.mailbox

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import notifications.Notification
import notifications.id
import ui.item.UiNotificationItem
import kotlin.time.Duration.Companion.seconds

class ObserveNotificationsLambda(private val viewModel: MailBoxViewModel) {
    suspend operator fun invoke() {
        viewModel.notificationsRepo.notifications.collect(NotificationCollector(viewModel))
    }

    class NotificationCollector(val viewModel: MailBoxViewModel) : FlowCollector<List<Notification>> {
        override suspend fun emit(value: List<Notification>) {
            onNotificationsChanged(value)
        }

        private suspend fun onNotificationsChanged(notifications: List<Notification>) {
            val oldNotification = viewModel.stateFlow.value.notification
            // Only the first notification is shown; later ones wait until the repository drops the
            // head, as NotificationDismissedLambda does.
            val newNotification = notifications.firstOrNull()?.let {
                UiNotificationItem(
                    notificationType = it.status,
                    uiKey = it.id
                )
            }
            when {
                oldNotification == null -> {
                    if (newNotification == null) {
                        // nothing to do
                    } else {
                        viewModel.stateFlow.update {
                            it.copy(notification = newNotification)
                        }
                    }
                }
                newNotification == null -> {
                    viewModel.stateFlow.update {
                        it.copy(notification = null)
                    }
                }
                // Leaves the slot empty for two seconds before setting the new item; emit stays
                // suspended meanwhile, so newer lists are not handled until it resumes.
                oldNotification.id != newNotification.id -> {
                    viewModel.stateFlow.update {
                        it.copy(notification = null)
                    }
                    delay(2.seconds)
                    viewModel.stateFlow.update {
                        it.copy(notification = newNotification)
                    }

                }
                else -> {
                    // nothing to do
                }
            }
        }
    }
}
