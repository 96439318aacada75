package ui.item

import notification.VerificationStatus

data class UiNotificationItem internal constructor(
    val notificationType: VerificationStatus,
    val uiKey: String
) : UiItem {
    /**
     * Body property, so excluded from equals, hashCode and copy.
     */
    val uiItemType: MailItemType = MailItemType.EMAIL

    /** The banner's id: one banner per notification type. */
    val id: String get() = uiKey
}
