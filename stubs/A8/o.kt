// Stand-in for a merged R8 EC key helper: rebuilds an EC public key from its X.509 (SubjectPublicKeyInfo) bytes.
package A8

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

object o {
    @JvmStatic
    fun h(encoded: ByteArray): PublicKey =
        KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(encoded))
}
