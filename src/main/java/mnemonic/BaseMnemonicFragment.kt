package mnemonic

import app.di2.InjectingFragment

/** Base of the mnemonic entry screen: the shared injecting fragment. */
abstract class BaseMnemonicFragment : InjectingFragment()
