// Stand-in for a merged R8 Base64 helper (flags as android.util.Base64's: 2 NO_WRAP, 8 URL_SAFE);
// hands on to java.util.Base64.
package g8

import java.util.Base64

object e {
    /** Decodes [text] given the Base64 [flags]. */
    @JvmStatic
    fun a(flags: Int, text: String): ByteArray {
        val decoder = if (flags and 8 != 0) Base64.getUrlDecoder() else Base64.getMimeDecoder()
        return decoder.decode(text.trim())
    }

    /** Encodes [bytes] as Base64 on one line (NO_WRAP). */
    @JvmStatic
    fun b(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
}
