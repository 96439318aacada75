// Stand-in: BouncyCastle's Hex.decode of hex characters (org.bouncycastle.util.encoders) under the name openpgp/ uses.
package codec

import org.bouncycastle.util.encoders.Hex

object ByteUtils {
    @JvmStatic fun hexToBytes(hex: ByteArray): ByteArray = Hex.decode(hex)
}
