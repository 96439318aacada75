// Stand-in: BouncyCastle's ECPublicBCPGKey (org.bouncycastle.bcpg): the curve id and the encoded point.
package packet;

import asn1.ObjectId;
import java.math.BigInteger;

public abstract class EcPublicKey {
    private final ObjectId curveOid;
    private final BigInteger encodedPoint;

    protected EcPublicKey(ObjectId curveOid, BigInteger encodedPoint) {
        this.curveOid = curveOid;
        this.encodedPoint = encodedPoint;
    }

    public ObjectId getCurveOid() { return curveOid; }
    public BigInteger getEncodedPoint() { return encodedPoint; }
}
