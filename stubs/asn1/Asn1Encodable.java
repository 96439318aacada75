// Stand-in: BouncyCastle's ASN1Encodable (org.bouncycastle.asn1) under the name app/keys uses.
package asn1;

public interface Asn1Encodable {
    Asn1Primitive toPrimitive();
}
