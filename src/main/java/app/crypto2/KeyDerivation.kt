/*
 * Derives a 256-bit AES key from a password and salt with PBKDF2 over HMAC-SHA1 at 10000
 * iterations, logging the time taken. It also formats bytes as uppercase hex. Both helpers are
 * static, so neither uses the constructor fields.
 */
package app.crypto2

import app.util3.TextCodecKt
import logging.Logger2
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class KeyDerivation(val random: SecureRandom, val dependency: TextCodecKt) {

    companion object {
        /**
         * This method derives a key from a password and a salt value
         */
        @JvmStatic
        fun deriveKey(password: String, salt: ByteArray): SecretKeySpec {
            try {
                val startTime = System.currentTimeMillis()
                // The last argument is the key length in bits, so the derived key has 32 bytes.
                val spec = PBEKeySpec(password.toCharArray(), salt, 10000, 256)

                val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                val key = keyFactory.generateSecret(spec)
                val keyBytes = key.encoded
                val derivedKey = SecretKeySpec(keyBytes, "AES")
                val endTime = System.currentTimeMillis()
                val elapsedTime = endTime - startTime

                Logger2.d("PBKDF2 key derivation took $elapsedTime [ms].")
                return derivedKey
            } catch (e: GeneralSecurityException) {
                // Checked failures, such as an unavailable algorithm, surface as an unchecked
                // wrapped exception.
                throw RuntimeException(e)
            }
        }

        /**
         * Converts a byte array to an uppercase hexadecimal string
         */
        @JvmStatic
        fun toHex(arr: ByteArray): String {
            val sb = StringBuffer()
            // Each byte gives two digits, so -1 becomes "FF" and 10 becomes "0A"; an empty array
            // gives "".
            for (i in arr.indices) sb.append("%02X".format(arr[i]))
            return sb.toString()
        }

    }
}
