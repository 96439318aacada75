/*
 * Formats one byte as two lowercase hex digits: -1 gives "ff", 10 gives "0a".
 */
package app.util3

object HexByteFormatter: Function1<Byte, String> {
    override fun invoke(p1: Byte): String {
        return String.format("%02x", p1)
    }
}
