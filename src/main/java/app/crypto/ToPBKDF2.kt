/*
 * Pairs a password with its salt as plain strings, unvalidated.
 */
package app.crypto

data class ToPBKDF2(
    val password: String,
    val salt: String
)
