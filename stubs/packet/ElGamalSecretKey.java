// Stand-in: BouncyCastle's ElGamalSecretBCPGKey (org.bouncycastle.bcpg): the secret value x.
package packet;

public class ElGamalSecretKey extends SecretKeyData {
    private final MpInt x;

    public ElGamalSecretKey(MpInt x) {
        this.x = x;
    }

    public MpInt getX() { return x; }
}
