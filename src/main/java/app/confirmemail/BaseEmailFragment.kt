package app.confirmemail

import app.di2.InjectingFragment

/** Base of the e-mail confirmation screen: the shared injecting fragment. */
abstract class BaseEmailFragment : InjectingFragment()
