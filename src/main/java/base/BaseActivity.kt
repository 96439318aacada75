package base

import app.di2.InjectingActivity

/** Base of the key activation activity: the shared injecting activity. */
abstract class BaseActivity : InjectingActivity()
