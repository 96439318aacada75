// Stand-in: BouncyCastle's ASN1Encodable / ASN1Primitive (org.bouncycastle.asn1), whose encode step
// is package-private there, under the names DerWriter uses.
package app.codec2

import java.io.IOException

interface AsnEncodable {
    fun toAsnPrimitive(): AsnPrimitive
}

abstract class AsnPrimitive : AsnEncodable {
    @Throws(IOException::class)
    abstract fun encode(out: DerWriter, withTag: Boolean)

    override fun toAsnPrimitive(): AsnPrimitive = this
}
