package app.crypto2

import java.security.GeneralSecurityException

/** Encrypts text under a password (the wallet keeps its private key and entropy this way). */
interface EncryptionService {
    /** [plainText] encrypted under [password], as text to store. */
    fun encrypt(plainText: String, password: String): String

    /** What [encrypt] was given; a wrong password or damaged text throws [GeneralSecurityException]. */
    @Throws(GeneralSecurityException::class)
    fun decrypt(encryptedText: String, password: String): String
}
