// Stand-in: BouncyCastle's X509ObjectIdentifiers (org.bouncycastle.asn1.x509), the id app/keys reads.
package x509

import asn1.ObjectId
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers

object X509Oids {
    @JvmField val RSA = ObjectId(X509ObjectIdentifiers.id_ea_rsa)
}
