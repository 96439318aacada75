// Stand-in: PGPainless's OpenPgpFingerprint (org.pgpainless.key): the upper-case hex fingerprint of
// an OpenPGP key, checked by the version's own pattern, and the factory that picks V4 or V5.
package openpgp

import org.bouncycastle.util.encoders.Hex
import pgp.PublicKey2

abstract class Fingerprint {
    val fingerprint: String

    constructor(key: PublicKey2) : this(Hex.toHexString(key.fingerprint).uppercase())

    constructor(bytes: ByteArray) : this(String(bytes, Charsets.UTF_8).trim().uppercase())

    private constructor(fingerprint: String) {
        this.fingerprint = fingerprint
        require(isValidFingerprint(fingerprint)) { "Fingerprint '$fingerprint' does not appear to be a valid OpenPGP fingerprint." }
    }

    open val version: Int get() = 5

    abstract fun keyId(): Long

    abstract fun isValidFingerprint(s: String): Boolean

    override fun equals(other: Any?): Boolean =
        other is Fingerprint && other.version == version && other.fingerprint == fingerprint

    override fun hashCode(): Int = fingerprint.hashCode()

    override fun toString(): String = fingerprint

    object FingerprintFactory {
        @JvmStatic
        fun create(key: PublicKey2): Fingerprint = when (key.version) {
            4 -> V4Fingerprint(key)
            5 -> V5Fingerprint(key)
            else -> throw IllegalArgumentException("Unsupported key version: ${key.version}")
        }
    }
}
