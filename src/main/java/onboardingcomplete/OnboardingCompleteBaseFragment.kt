package onboardingcomplete

import app.di2.InjectingFragment

/** Base of the last onboarding screen: the shared injecting fragment. */
abstract class OnboardingCompleteBaseFragment : InjectingFragment()
