/*
 * Defines the one-off events the mail details screen emits, covering failed mail operations,
 * opening an attachment and moving to a mailbox, each exposing a uuid string.
 */
package app.maildetails

import attachment.Attachment
import app.mail.model.MailBoxEntity
import java.util.UUID

sealed class MailDetailsEvent {
    /**
     * Set once per instance, so every emission of a data object reuses one id while each new
     * data-class event gets a fresh one; declared outside constructors, it is ignored by equals
     * and the toString overrides.
     */
    val uuid = UUID.randomUUID().toString()

    data object FailedToGetMailEvent : MailDetailsEvent() {
        override fun toString(): String = "FailedToGetMail"
    }

    data class OpenAttachmentEvent(
        val fileResource: Attachment,
    ) : MailDetailsEvent() {
        override fun toString(): String = "OpenAttachment(fileResource=$fileResource)"
    }

    data class GoToMailBoxEvent(
        val mailBox: MailBoxEntity,
    ) : MailDetailsEvent() {
        override fun toString(): String = "GoToMailBox(mailBox=$mailBox)"
    }

    data object FailedToMoveMailEvent : MailDetailsEvent() {
        override fun toString(): String = "FailedToMoveMail"
    }

    data object FailedToToggleFavoriteEvent : MailDetailsEvent() {
        override fun toString(): String = "FailedToToggleFavorite"
    }

    data object FailedToToggleSeenEvent : MailDetailsEvent() {
        override fun toString(): String = "FailedToToggleSeen"
    }

    data object FailedToHardDeleteEvent : MailDetailsEvent() {
        override fun toString(): String = "FailedToHardDelete"
    }
}
