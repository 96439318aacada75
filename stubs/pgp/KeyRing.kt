// Stand-in: a BouncyCastle PGPKeyRing (org.bouncycastle.openpgp) with the lookups openpgp/ calls.
package pgp

import org.bouncycastle.openpgp.PGPKeyRing
import org.bouncycastle.openpgp.PGPPublicKey

class KeyRing(val ring: PGPKeyRing) {
    val publicKey: PGPPublicKey get() = ring.publicKey

    /** The ring's key with this id, or null. */
    fun findSubkey(keyId: Long): PGPPublicKey? = ring.getPublicKey(keyId)
}
