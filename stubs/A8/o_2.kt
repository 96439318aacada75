// Stand-in: the Coinbase Wallet SDK's key agreement helper under its shrunk name: e() is the ECDH
// shared secret of our private key and the peer's public key (hands on to javax.crypto).
package A8

import java.security.PrivateKey
import java.security.PublicKey
import javax.crypto.KeyAgreement

object o_2 {
    @JvmStatic
    fun e(privateKey: PrivateKey, publicKey: PublicKey): ByteArray =
        KeyAgreement.getInstance("ECDH").run {
            init(privateKey)
            doPhase(publicKey, true)
            generateSecret()
        }
}
