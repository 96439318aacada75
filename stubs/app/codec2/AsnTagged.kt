// Stand-in: BouncyCastle's ASN1Sequence, ASN1OctetString and ASN1TaggedObject (org.bouncycastle.asn1) under the names the
// merged tagged encoder uses (see AsnPrimitive). Explicitness: 1 declared explicit, 2 declared implicit, 3 parsed
// explicit, 4 parsed implicit.
package app.codec2

abstract class AsnSequence : AsnPrimitive()

abstract class AsnOctetString : AsnPrimitive()

abstract class AsnTaggedObject(
    @JvmField val explicitness: Int,
    @JvmField val tagClass: Int,
    @JvmField val tagNo: Int,
    @JvmField val obj: AsnEncodable,
) : AsnPrimitive() {
    fun isExplicit(): Boolean = explicitness == 1 || explicitness == 3

    /** The implicitly tagged contents rebuilt as the constructed type. */
    abstract fun rebuildConstructed(primitive: AsnPrimitive): AsnSequence
}
