package app.onboarding

import androidx.lifecycle.ViewModel

/** The onboarding activity's own view model; the steps keep their state in their own view models. */
class OnboardingViewModel : ViewModel()
