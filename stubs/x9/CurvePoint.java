// Stand-in: BouncyCastle's X9ECPoint (org.bouncycastle.asn1.x9): the base point of a curve.
package x9;

import org.bouncycastle.math.ec.ECPoint;

public class CurvePoint {
    private final ECPoint point;

    public CurvePoint(ECPoint point) {
        this.point = point;
    }

    public ECPoint point() {
        return point;
    }
}
