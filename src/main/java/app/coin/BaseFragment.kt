package app.coin

import app.di2.InjectingFragment

/** Base of the coin-earn onboarding screen: the shared injecting fragment. */
abstract class BaseFragment : InjectingFragment()
