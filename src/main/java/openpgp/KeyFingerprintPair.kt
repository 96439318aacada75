/*
 * Pairs the fingerprint of a key ring's primary key with the fingerprint of one chosen subkey. The
 * key id is taken from the subkey's fingerprint. Equality and hashing use only the two
 * fingerprints, not keyId.
 */
package openpgp

import app.core.KeyIdHex
import pgp.KeyRing

class KeyFingerprintPair {
    val primary: Fingerprint
    val subkey: Fingerprint
    val keyId: Long

    constructor(keys: KeyRing, subKeyId: Long) {
        this.primary = keys.publicKey.let { Fingerprint.FingerprintFactory.create(it) }

        val subkey = keys.findSubkey(subKeyId)
        // If the ring has no subkey with this id, a NoSuchElementException is thrown, with the id
        // formatted by KeyIdHex.
        this.subkey = subkey?.let { Fingerprint.FingerprintFactory.create(it) } ?: throw NoSuchElementException("OpenPGP key does not contain subkey ${KeyIdHex.format(subKeyId)}")
        this.subkey.keyId()
        this.keyId = this.subkey.keyId()
        primary.keyId()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        if (other !is KeyFingerprintPair) {
            return false
        }
        return primary == other.primary && subkey == other.subkey
    }

    override fun hashCode(): Int {
        return primary.hashCode() +
            31 * subkey.hashCode()
    }

    override fun toString(): String {
        // The subkey fingerprint comes first, then the primary.
        return "$subkey $primary"
    }
}
