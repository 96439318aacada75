/*
 * Version 5 fingerprint that accepts exactly 64 uppercase hex characters (32 bytes). Its key id is
 * the first eight bytes, and toString returns the bare hex string.
 */
package openpgp

import pgp.PublicKey2
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.regex.Pattern
import org.bouncycastle.util.encoders.Hex

open class V5Fingerprint : Fingerprint {

    internal constructor(k: PublicKey2) : super(k)

    internal constructor(hex: ByteArray) : super(hex)

    override fun keyId(): Long {
        val bytes = Hex.decode(fingerprint.toByteArray(Charset.forName("UTF-8")))
        val buffer = ByteBuffer.wrap(bytes)
        // A big-endian long is read from bytes 0–7 of the 32 decoded bytes.
        buffer.position(0)
        return buffer.long
    }

    override fun isValidFingerprint(s: String): Boolean = V5_MATCHER.matcher(s).matches()

    override fun toString(): String {
        return this.fingerprint
    }

    companion object {
        private val V5_MATCHER = Pattern.compile("^[0-9A-F]{64}$")
    }
}
