// Stand-in: BouncyCastle's ASN1ObjectIdentifier (org.bouncycastle.asn1) under the name app/keys uses.
package asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ObjectId extends Asn1Primitive {
    public ObjectId(ASN1ObjectIdentifier bc) {
        super(bc);
    }

    public ObjectId(String id) {
        this(new ASN1ObjectIdentifier(id));
    }

    public ASN1ObjectIdentifier real() {
        return (ASN1ObjectIdentifier) bc;
    }

    public boolean sameAs(Object other) {
        return equals(other);
    }

    public static ObjectId getInstance(Object obj) {
        Asn1Primitive p = from(obj);
        if (p == null || p instanceof ObjectId) return (ObjectId) p;
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }
}
