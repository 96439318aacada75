package listeners

/** The mnemonic screen's name for the paste listener. */
typealias MailBoxUiState = app.util3.MnemonicPasteListener
