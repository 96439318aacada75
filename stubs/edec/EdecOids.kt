// Stand-in: BouncyCastle's EdECObjectIdentifiers (org.bouncycastle.asn1.edec, RFC 8410 ids).
package edec

import asn1.ObjectId

object EdecOids {
    @JvmField val X25519 = ObjectId("1.3.101.110")
    @JvmField val X448 = ObjectId("1.3.101.111")
    @JvmField val ED25519 = ObjectId("1.3.101.112")
    @JvmField val ED448 = ObjectId("1.3.101.113")
}
