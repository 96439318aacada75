// Stand-in: BouncyCastle's ECDSAPublicBCPGKey (org.bouncycastle.bcpg).
package packet;

import asn1.ObjectId;
import java.math.BigInteger;

public class EcdsaPublicKey extends EcPublicKey {
    public EcdsaPublicKey(ObjectId curveOid, BigInteger encodedPoint) {
        super(curveOid, encodedPoint);
    }
}
