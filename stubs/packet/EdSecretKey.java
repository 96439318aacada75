// Stand-in: BouncyCastle's EdSecretBCPGKey (org.bouncycastle.bcpg): the secret value x.
package packet;

public class EdSecretKey extends SecretKeyData {
    private final MpInt x;

    public EdSecretKey(MpInt x) {
        this.x = x;
    }

    public MpInt getX() { return x; }
}
