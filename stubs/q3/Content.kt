// Stand-in: the Coinbase Wallet SDK's message content under shrunk names: d_2 the content (d_3 a
// response: request id b, values c; c_2 a failure: request id b, description c), e_2 the content's
// cipher for a shared secret (AES-GCM, a 12-byte IV first; no secret means plain text).
package q3

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

sealed class d_2 {
    class d_3(@JvmField val b: String, @JvmField val c: Any?) : d_2()
    class c_2(@JvmField val b: String, @JvmField val c: String) : d_2()
}

class e_2(private val secret: ByteArray?) {
    fun decrypt(data: ByteArray): ByteArray {
        val key = secret ?: return data
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, data, 0, 12))
        return cipher.doFinal(data, 12, data.size - 12)
    }
}
