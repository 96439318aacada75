package ui.item

/** The list's banner row (verification or backup reminder) under the name its row composable uses. */
typealias UiListItem = UiNotificationItem
