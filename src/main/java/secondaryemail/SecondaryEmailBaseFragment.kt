package secondaryemail

import app.di2.InjectingFragment

/** Base of the onboarding secondary e-mail screen: the shared injecting fragment. */
abstract class SecondaryEmailBaseFragment : InjectingFragment()
