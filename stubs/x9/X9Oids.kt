// Stand-in: BouncyCastle's X9ObjectIdentifiers (org.bouncycastle.asn1.x9), the ids app/keys reads.
package x9

import asn1.ObjectId
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers

object X9Oids {
    @JvmField val DSA = ObjectId(X9ObjectIdentifiers.id_dsa)
    @JvmField val EC_PUBLIC_KEY = ObjectId(X9ObjectIdentifiers.id_ecPublicKey)
}
