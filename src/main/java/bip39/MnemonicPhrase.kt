package bip39

import java.security.MessageDigest

/**
 * A BIP39 mnemonic: the words of a wallet's entropy from the English list (12 words for 16 bytes,
 * 24 for 32), with the checksum bits of the entropy's SHA-256 after the entropy's own bits.
 * Bip39Wordlist.context must be set before the first use.
 */
class MnemonicPhrase private constructor(val entropy: ByteArray, val words: List<String>) {

    /** The entropy as lower-case hex, as the wallet stores it. */
    val entropyHex: String get() = entropy.joinToString("") { "%02x".format(it) }

    companion object {
        /** The words of [entropy], given as hex (16 to 32 bytes, a multiple of 4). */
        @JvmStatic
        fun fromEntropy(entropy: String): MnemonicPhrase = fromEntropy(hexToBytes(entropy.trim()))

        @JvmStatic
        fun fromEntropy(entropy: ByteArray): MnemonicPhrase {
            require(entropy.size in 16..32 && entropy.size % 4 == 0) { "Entropy must be 16 to 32 bytes, a multiple of 4" }
            val list = Bip39Wordlist.getEnglish().words
            val bits = bitsOf(entropy) + bitsOf(sha256(entropy)).take(entropy.size * 8 / 32)
            val words = bits.chunked(11).map { chunk -> list[chunk.fold(0) { acc, bit -> acc * 2 + bit }] }
            return MnemonicPhrase(entropy.copyOf(), words)
        }

        /** The phrase of a text holding either the entropy as hex or the words themselves. */
        @JvmStatic
        fun parse(text: String): MnemonicPhrase {
            val trimmed = text.trim()
            return if (trimmed.matches(Regex("(?i)(0x)?[0-9a-f]+"))) {
                fromEntropy(trimmed.removePrefix("0x").removePrefix("0X"))
            } else {
                fromWords(trimmed.split(Regex("\\s+")))
            }
        }

        /** The phrase of [words]; throws IllegalArgumentException for an unknown word or a wrong checksum. */
        @JvmStatic
        fun fromWords(words: List<String>): MnemonicPhrase {
            require(words.size in setOf(12, 15, 18, 21, 24)) { "A mnemonic has 12 to 24 words, in steps of 3" }
            val list = Bip39Wordlist.getEnglish().words
            val bits = words.flatMap { word ->
                val index = list.indexOf(word.lowercase())
                require(index >= 0) { "Not a BIP39 word: $word" }
                (10 downTo 0).map { (index shr it) and 1 }
            }
            val entropyBits = bits.size * 32 / 33
            val entropy = bits.take(entropyBits).chunked(8)
                .map { byte -> byte.fold(0) { acc, bit -> acc * 2 + bit }.toByte() }.toByteArray()
            require(bitsOf(sha256(entropy)).take(bits.size - entropyBits) == bits.drop(entropyBits)) { "Wrong mnemonic checksum" }
            return MnemonicPhrase(entropy, words.map { it.lowercase() })
        }

        /** Whether [words] form a valid mnemonic: known words and a matching checksum. */
        @JvmStatic
        fun isValid(words: List<String>): Boolean =
            try {
                fromWords(words)
                true
            } catch (e: IllegalArgumentException) {
                false
            }

        private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

        private fun bitsOf(bytes: ByteArray): List<Int> =
            bytes.flatMap { byte -> (7 downTo 0).map { (byte.toInt() shr it) and 1 } }

        private fun hexToBytes(hex: String): ByteArray {
            require(hex.length % 2 == 0) { "Odd hex length" }
            return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        }
    }
}
