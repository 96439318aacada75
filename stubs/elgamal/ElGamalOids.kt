// Stand-in: BouncyCastle's OIWObjectIdentifiers.elGamalAlgorithm (org.bouncycastle.asn1.oiw).
package elgamal

import asn1.ObjectId

object ElGamalOids {
    @JvmField val ALGORITHM = ObjectId("1.3.14.7.2.1.1")
}
