// Stand-in: BouncyCastle's PublicKeyFactory converter table (org.bouncycastle.crypto.util), for the raw-key curves KeyUtils hands it.
package keyfactory

import asn1.ObjectId
import edec.EdecOids
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.params.Ed448PublicKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters
import org.bouncycastle.crypto.params.X448PublicKeyParameters
import x509.PublicKeyInfo

object PublicKeyFactory {
    fun interface Converter {
        fun convert(info: PublicKeyInfo): AsymmetricKeyParameter
    }

    /**
     * Only these four curves are here; BouncyCastle's table also holds RSA, DSA, EC and more key
     * types.
     */
    @JvmField
    val CONVERTERS: Map<ObjectId, Converter> = mapOf<ObjectId, Converter>(
        EdecOids.X25519 to Converter { X25519PublicKeyParameters(it.keyData, 0) },
        EdecOids.X448 to Converter { X448PublicKeyParameters(it.keyData, 0) },
        EdecOids.ED25519 to Converter { Ed25519PublicKeyParameters(it.keyData, 0) },
        EdecOids.ED448 to Converter { Ed448PublicKeyParameters(it.keyData, 0) },
    )
}
