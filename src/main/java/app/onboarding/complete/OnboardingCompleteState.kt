/*
 * Holds the screen state: a loading flag and the list of onboarding results that the view model
 * appends to.
 */
package app.onboarding.complete

data class State(
    val isLoading: Boolean = false,
    val events: List<OnboardingResult> = emptyList()
)
