// Stand-in: BouncyCastle's Arrays (org.bouncycastle.util) clone and copyOfRange.
package util

import org.bouncycastle.util.Arrays

object ByteArrays {
    @JvmStatic fun copy(bytes: ByteArray?): ByteArray? = Arrays.clone(bytes)
    @JvmStatic fun copyRange(bytes: ByteArray, from: Int, to: Int): ByteArray = Arrays.copyOfRange(bytes, from, to)
}
