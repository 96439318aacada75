package crypto

import app.crypto2.EncryptionService
import android.util.Base64
import app.crypto2.KeyDerivation
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * AES-256-GCM under a key derived from the password by [KeyDerivation.deriveKey] (PBKDF2) with a
 * fresh random salt; the stored text is Base64 of salt || iv || ciphertext+tag. The GCM tag makes a
 * wrong password fail with a [GeneralSecurityException] rather than give wrong text.
 */
class Encryptor(private val keyDerivation: KeyDerivation) : EncryptionService {

    override fun encrypt(plainText: String, password: String): String {
        val salt = ByteArray(SALT_BYTES).also { keyDerivation.random.nextBytes(it) }
        val iv = ByteArray(IV_BYTES).also { keyDerivation.random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, KeyDerivation.deriveKey(password, salt), GCMParameterSpec(TAG_BITS, iv))
        val sealed = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(salt + iv + sealed, Base64.NO_WRAP)
    }

    override fun decrypt(encryptedText: String, password: String): String {
        val bytes = try {
            Base64.decode(encryptedText, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Not an encrypted text", e)
        }
        if (bytes.size < SALT_BYTES + IV_BYTES + TAG_BITS / 8) throw GeneralSecurityException("Encrypted text too short")
        val salt = bytes.copyOfRange(0, SALT_BYTES)
        val iv = bytes.copyOfRange(SALT_BYTES, SALT_BYTES + IV_BYTES)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, KeyDerivation.deriveKey(password, salt), GCMParameterSpec(TAG_BITS, iv))
        return String(cipher.doFinal(bytes, SALT_BYTES + IV_BYTES, bytes.size - SALT_BYTES - IV_BYTES), Charsets.UTF_8)
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val SALT_BYTES = 16
        const val IV_BYTES = 12
        const val TAG_BITS = 128
    }
}
