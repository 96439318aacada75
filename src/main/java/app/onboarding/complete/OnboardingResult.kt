/*
 * Defines the possible outcomes of onboarding completion, which the view model passes to the
 * screen as events.
 */
package app.onboarding.complete

import java.util.UUID

sealed class OnboardingResult {

    val id: String = UUID.randomUUID().toString()

    data object Complete: OnboardingResult()

    data object Failure: OnboardingResult()
}
