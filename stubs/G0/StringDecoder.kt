// Stand-in: the merged Kotlin string-building intrinsic (StringBuilder(capacity).append(text).toString(), with a checkNotNull label).
package G0

object StringDecoder {
    /** Builds [text] in a builder of [capacity]; [label] named the null check, which a String never fails. */
    fun buildString(capacity: Int, text: String, label: String): String =
        StringBuilder(capacity).append(text).toString()
}
