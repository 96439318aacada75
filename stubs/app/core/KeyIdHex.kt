// Stand-in: PGPainless's KeyIdUtil.formatKeyId: a key id as 16 upper-case hex digits.
package app.core

object KeyIdHex {
    @JvmStatic fun format(keyId: Long): String = String.format("%016X", keyId)
}
