// Stand-in: the Kotlin renderer's keyword list (KeywordStringsGenerated.KEYWORDS): names that need backticks.
package typechecker

object Keywords {
    @JvmField
    val KEYWORDS: Set<String> = setOf(
        "package", "as", "typealias", "class", "this", "super", "val", "var", "fun", "for", "null", "true",
        "false", "is", "in", "throw", "return", "break", "continue", "object", "if", "try", "else", "while",
        "do", "when", "interface", "typeof",
    )
}
