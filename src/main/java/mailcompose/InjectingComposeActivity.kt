package mailcompose

import app.di2.InjectingActivity

/** The composer's activity base: an injecting activity whose screen is set with Compose. */
abstract class InjectingComposeActivity : InjectingActivity()
