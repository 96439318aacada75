/*
 * One-shot events that the view model queues in its UI state; each instance takes a random eventId
 * at construction, and removal matches on that id.
 */
package com.zalnelia.zalnelia_android.onboarding.secondary_email

import java.util.UUID

sealed class SecondaryEmailEvent {
    val eventId = UUID.randomUUID().toString()
    data class ProgressToNextStep(val email: String): SecondaryEmailEvent()
    data object EmailIsNotValid: SecondaryEmailEvent()
    data object Failure: SecondaryEmailEvent()
    data object SkipEmailInput: SecondaryEmailEvent()
    data object SkipToEnd: SecondaryEmailEvent()
}
