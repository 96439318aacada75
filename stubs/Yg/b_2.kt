// Stand-in: the OpenPGP library's protector for unprotected secret keys (no passphrase) under its
// shrunk name; hands on to BouncyCastle's key extraction.
package Yg

import org.bouncycastle.openpgp.PGPPrivateKey
import org.bouncycastle.openpgp.PGPSecretKey

class b_2 {
    /** The secret key's private key, opened without a passphrase. */
    fun unlock(key: PGPSecretKey): PGPPrivateKey? = key.extractPrivateKey(null)
}
