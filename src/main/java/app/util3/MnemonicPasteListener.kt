package app.util3

/** Told when a pasted text holds a whole twelve-word mnemonic, with its words in order. */
fun interface MnemonicPasteListener {
    fun onMnemonicPasted(words: List<String>)
}
