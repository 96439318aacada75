// Stand-in: BouncyCastle's ECDHPublicBCPGKey (org.bouncycastle.bcpg) as the session encoder reads it: curve id and KDF parameters.
package pgp;

import asn1.ObjectId;

public class EcKeyParameters {
    public final ObjectId curveId;
    public final int hashAlgorithm;
    public final int cipherAlgorithm;

    public EcKeyParameters(ObjectId curveId, int hashAlgorithm, int cipherAlgorithm) {
        this.curveId = curveId;
        this.hashAlgorithm = hashAlgorithm;
        this.cipherAlgorithm = cipherAlgorithm;
    }
}
