// Stand-in: BouncyCastle's CryptoProObjectIdentifiers.gostR3410_2001 (org.bouncycastle.asn1.cryptopro).
package gost

import asn1.ObjectId
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers

object GostOids {
    @JvmField val GOST_EC = ObjectId(CryptoProObjectIdentifiers.gostR3410_2001)
}
