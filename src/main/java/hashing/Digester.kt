package hashing

import java.security.MessageDigest

/**
 * The digest the conversion tracking hashes a user's address with. [algorithm] 0 is MD5 (the
 * only one used); a fresh MessageDigest is handed out on each access, as one is not thread-safe.
 */
class Digester(private val algorithm: Int) {
    val messageDigest: MessageDigest
        get() = MessageDigest.getInstance(
            when (algorithm) {
                0 -> "MD5"
                else -> throw IllegalArgumentException("Unknown digest: $algorithm")
            }
        )
}
