/*
 * Holds the twelve mnemonic words, each empty by default, and a validity flag that stays null
 * until a check has run.
 */
package app.mnemonic.ui

data class UIState(
    val word1: String = "",
    val word2: String = "",
    val word3: String = "",
    val word4: String = "",
    val word5: String = "",
    val word6: String = "",
    val word7: String = "",
    val word8: String = "",
    val word9: String = "",
    val word10: String = "",
    val word11: String = "",
    val word12: String = "",
    val isValidMnemonic: Boolean? = null
)
