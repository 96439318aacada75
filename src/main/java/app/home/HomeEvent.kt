/*
 * Home screen events, each with a random id set at creation, so the data object keeps one id for
 * its lifetime.
 */
package app.home

import app.state2.ActionRequired
import java.util.UUID

sealed class HomeEvent {
    val id: String = UUID.randomUUID().toString()
    data class ActionRequiredEvent(val actionRequired: ActionRequired) : HomeEvent()
    data object RequestingPushNotificationPermissionEvent: HomeEvent()
}
