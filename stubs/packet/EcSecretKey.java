// Stand-in: BouncyCastle's ECSecretBCPGKey (org.bouncycastle.bcpg): the secret value x.
package packet;

public class EcSecretKey extends SecretKeyData {
    private final MpInt x;

    public EcSecretKey(MpInt x) {
        this.x = x;
    }

    public MpInt getX() { return x; }
}
