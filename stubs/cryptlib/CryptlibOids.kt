// Stand-in: BouncyCastle's CryptlibObjectIdentifiers.curvey25519 (org.bouncycastle.asn1.cryptlib).
package cryptlib

import asn1.ObjectId

object CryptlibOids {
    @JvmField val CURVE25519 = ObjectId("1.3.6.1.4.1.3029.1.5.1")
}
