package ui

import app.di2.InjectingFragment

/** Base of the MPC password screens: the shared injecting fragment. */
abstract class HostFragment : InjectingFragment()
