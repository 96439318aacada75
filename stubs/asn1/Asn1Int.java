// Stand-in: BouncyCastle's ASN1Integer (org.bouncycastle.asn1) under the name app/keys uses.
package asn1;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Integer;

public class Asn1Int extends Asn1Primitive {
    public Asn1Int(ASN1Integer bc) {
        super(bc);
    }

    public Asn1Int(BigInteger value) {
        this(new ASN1Integer(value));
    }

    public BigInteger value() {
        return ((ASN1Integer) bc).getValue();
    }

    public BigInteger positiveValue() {
        return ((ASN1Integer) bc).getPositiveValue();
    }

    public int intValueExact() {
        return ((ASN1Integer) bc).intValueExact();
    }

    public static Asn1Int getInstance(Object obj) {
        // Unsupported types fail inside from with "unknown object in factory", not BouncyCastle's
        // "illegal object in getInstance".
        Asn1Primitive p = from(obj);
        if (p == null || p instanceof Asn1Int) return (Asn1Int) p;
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }
}
