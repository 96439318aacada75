// Stand-in: BouncyCastle's DSASecretBCPGKey (org.bouncycastle.bcpg): the secret value x.
package packet;

public class DsaSecretKey extends SecretKeyData {
    private final MpInt x;

    public DsaSecretKey(MpInt x) {
        this.x = x;
    }

    public MpInt getX() { return x; }
}
