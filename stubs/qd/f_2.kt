// Stand-in: kotlin-reflect's Name under its shrunk name: j(string) is Name.guessByFirstCharacter (a name in <> is special).
package qd

data class f_2(val asString: String, val isSpecial: Boolean) {
    companion object {
        @JvmStatic
        fun j(string: String): f_2 = f_2(string, string.startsWith("<"))
    }
}
