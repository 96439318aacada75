package app.onboarding

import app.di2.InjectingActivity

/** Base of the onboarding activity: the shared injecting activity. */
abstract class BaseActivity : InjectingActivity()
