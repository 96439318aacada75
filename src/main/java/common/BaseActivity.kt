package common

import app.di2.InjectingActivity

/** Base of the MPC and JS bridge activities: the shared injecting activity. */
abstract class BaseActivity : InjectingActivity()
