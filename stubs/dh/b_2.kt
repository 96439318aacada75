// Stand-in: the OpenPGP library's armored-stream reader under its shrunk name: a wraps a stream in
// BouncyCastle's ArmoredInputStream, X tells a cleartext-signed message.
package dh

import java.io.InputStream
import org.bouncycastle.bcpg.ArmoredInputStream

class b_2(input: InputStream) : ArmoredInputStream(input) {
    val X: Boolean get() = isClearText

    companion object {
        @JvmStatic
        fun a(input: InputStream): b_2 = b_2(input)
    }
}
