// Stand-in: BouncyCastle's BigIntegers (org.bouncycastle.util) unsigned-byte helpers.
package util

import org.bouncycastle.util.BigIntegers
import java.math.BigInteger

object BigIntegerBytes {
    @JvmStatic fun toUnsigned(value: BigInteger): ByteArray = BigIntegers.asUnsignedByteArray(value)
    @JvmStatic fun toUnsignedFixed(value: BigInteger, length: Int): ByteArray = BigIntegers.asUnsignedByteArray(length, value)
}
