package app.mnemonic.ui

/** The injector of MnemonicFragment, whose fragment has no injected fields: a marker the fragment component implements. */
interface MailBoxUiState
