// Stand-in: BouncyCastle's PKCSObjectIdentifiers (org.bouncycastle.asn1.pkcs), the ids app/keys reads.
package pkcs

import asn1.ObjectId
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers

object PkcsOids {
    @JvmField val RSA_ENCRYPTION = ObjectId(PKCSObjectIdentifiers.rsaEncryption)
    @JvmField val RSASSA_PSS = ObjectId(PKCSObjectIdentifiers.id_RSASSA_PSS)
    @JvmField val DH_KEY_AGREEMENT = ObjectId(PKCSObjectIdentifiers.dhKeyAgreement)
}
