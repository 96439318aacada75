package lottie

import app.di2.InjectingFragment

/** Base of the onboarding welcome screen (a Lottie animation): the shared injecting fragment. */
abstract class LottieFragment : InjectingFragment()
