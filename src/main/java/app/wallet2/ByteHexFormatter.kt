/*
 * Formats one byte as two lowercase hex digits, so 10 gives 0a.
 */
package app.wallet2

object ByteHexFormatter:(Byte)->String {
     override fun invoke(byte:Byte):String{
        return "%02x".format(byte)
    }
}
