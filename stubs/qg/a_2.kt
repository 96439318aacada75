// Stand-in: BouncyCastle's Base64 encoder (org.bouncycastle.util.encoders.Base64) under its shrunk name; b is decode.
package qg

object a_2 {
    @JvmStatic
    fun b(data: ByteArray): ByteArray = org.bouncycastle.util.encoders.Base64.decode(data)
}
