// Stand-in: BouncyCastle's ECDHPublicBCPGKey (org.bouncycastle.bcpg).
package packet;

import asn1.ObjectId;
import java.math.BigInteger;

public class EcdhPublicKey extends EcPublicKey {
    /**
     * Holds no KDF hash or cipher, unlike BouncyCastle's.
     */
    public EcdhPublicKey(ObjectId curveOid, BigInteger encodedPoint) {
        super(curveOid, encodedPoint);
    }
}
