// Stand-in: the OpenPGP library's OpenPgpInputStream under its shrunk name: a buffered stream that
// tells ASCII-armored (c) from binary OpenPGP (d) input by its first bytes, and rewinds to them.
package Qg

import java.io.BufferedInputStream
import java.io.InputStream

class j_2(input: InputStream) : BufferedInputStream(input, LOOKAHEAD) {
    /** isAsciiArmored */
    @JvmField val c: Boolean
    /** isBinaryOpenPgp */
    @JvmField val d: Boolean

    init {
        mark(LOOKAHEAD)
        val head = ByteArray(LOOKAHEAD)
        var length = 0
        while (length < LOOKAHEAD) {
            val n = read(head, length, LOOKAHEAD - length)
            if (n < 0) break
            length += n
        }
        super.reset()
        mark(LOOKAHEAD)
        val text = String(head, 0, length, Charsets.US_ASCII).trimStart()
        c = text.startsWith("-----BEGIN PGP ")
        d = !c && length > 0 && (head[0].toInt() and 0x80) != 0
    }

    private companion object {
        const val LOOKAHEAD = 8 * 1024
    }
}
