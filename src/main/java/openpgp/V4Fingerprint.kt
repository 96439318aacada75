/*
 * Version 4 fingerprint that accepts exactly 40 uppercase hex characters (20 bytes) and takes its
 * key id from the last eight bytes.
 */
package openpgp

import pgp.PublicKey2
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.regex.Pattern
import org.bouncycastle.util.encoders.Hex

class V4Fingerprint : Fingerprint {

    internal constructor(k: PublicKey2) : super(k)

    internal constructor(hex: ByteArray) : super(hex)

    override val version: Int
        get() = 4

    override fun keyId(): Long {
        val bytes = Hex.decode(fingerprint.toByteArray(Charset.forName("UTF-8")))
        val buffer = ByteBuffer.wrap(bytes)
        // The 20 decoded bytes are read from offset 12, so bytes 12–19 form the big-endian long.
        buffer.position(12)
        return buffer.long
    }

    override fun isValidFingerprint(s: String): Boolean = V4_MATCHER.matcher(s).matches()

    companion object {
        private val V4_MATCHER = Pattern.compile("^[0-9A-F]{40}$")
    }
}
