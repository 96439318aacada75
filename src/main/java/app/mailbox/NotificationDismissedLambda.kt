/*
 * Dismisses a notification in two steps. The banner is cleared from the view state at once. After
 * two seconds the notification with the same id is filtered out of the repository's list.
 */
package app.mailbox

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import notifications.id
import ui.item.UiNotificationItem
import kotlin.time.Duration.Companion.seconds

class NotificationDismissedLambda(
    private val viewModel: MailBoxViewModel,
    private val notification: UiNotificationItem,
) {
    suspend operator fun invoke() {
        viewModel.stateFlow.update {
            it.copy(notification = null)
        }
        delay(2.seconds)
        val id = notification.id
        viewModel.notificationsRepo.mutableNotifications.update { notifications ->
            notifications.filter { it.id != id }
        }
    }
}
