// Stand-in: BouncyCastle's PGPUtil decoder-stream helpers (org.bouncycastle.openpgp.PGPUtil) under their shrunk names: the Base64 test and the mark-supporting buffered stream.
package Af

import java.io.BufferedInputStream
import java.io.InputStream

object A_2 {
    /** PGPUtil.isPossiblyBase64: a Base64 alphabet, padding or line-break byte. */
    @JvmStatic
    fun a(ch: Int): Boolean =
        ch in 'A'.code..'Z'.code || ch in 'a'.code..'z'.code || ch in '0'.code..'9'.code ||
            ch == '+'.code || ch == '/'.code || ch == '\r'.code || ch == '\n'.code

    /** PGPUtil's BufferedInputStreamExt */
    class c_2(input: InputStream) : BufferedInputStream(input)
}
