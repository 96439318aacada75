// Stand-in: BouncyCastle's ASN1OctetString (org.bouncycastle.asn1) under the name app/keys uses.
package asn1;

import org.bouncycastle.asn1.ASN1OctetString;

public class OctetString extends Asn1Primitive {
    public OctetString(ASN1OctetString bc) {
        super(bc);
    }

    public byte[] getOctets() {
        return ((ASN1OctetString) bc).getOctets();
    }

    public static OctetString getInstance(Object obj) {
        Asn1Primitive p = from(obj);
        if (p == null || p instanceof OctetString) return (OctetString) p;
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }
}
