// Stand-in: BouncyCastle's EdDSAPublicBCPGKey (org.bouncycastle.bcpg).
package packet;

import asn1.ObjectId;
import java.math.BigInteger;

public class EdDsaPublicKey extends EcPublicKey {
    public EdDsaPublicKey(ObjectId curveOid, BigInteger encodedPoint) {
        super(curveOid, encodedPoint);
    }
}
