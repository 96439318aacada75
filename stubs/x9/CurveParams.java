// Stand-in: BouncyCastle's X9ECParameters (org.bouncycastle.asn1.x9), wrapping the real one.
package x9;

import asn1.Asn1Primitive;
import java.math.BigInteger;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECCurve;

public class CurveParams {
    public final X9ECParameters real;

    public CurveParams(X9ECParameters real) {
        this.real = real;
    }

    public ECCurve getCurve() { return real.getCurve(); }
    public CurvePoint getBase() { return new CurvePoint(real.getG()); }
    public BigInteger getOrder() { return real.getN(); }
    public BigInteger getCofactor() { return real.getH(); }
    public byte[] getSeed() { return real.getSeed(); }

    public static CurveParams getInstance(Object obj) {
        if (obj == null || obj instanceof CurveParams) return (CurveParams) obj;
        Asn1Primitive p = Asn1Primitive.from(obj);
        return new CurveParams(X9ECParameters.getInstance(p.bc));
    }
}
