// Stand-in: BouncyCastle's X962Parameters (org.bouncycastle.asn1.x9): a named curve, implicit (NULL) or explicit parameters.
package x9;

import asn1.Asn1Primitive;

public class CurveParamsChoice {
    private final Asn1Primitive value;

    public CurveParamsChoice(Asn1Primitive value) {
        this.value = value;
    }

    public Asn1Primitive getValue() {
        return value;
    }

    public static CurveParamsChoice getInstance(Object obj) {
        if (obj == null || obj instanceof CurveParamsChoice) return (CurveParamsChoice) obj;
        return new CurveParamsChoice(Asn1Primitive.from(obj));
    }
}
