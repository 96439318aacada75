// Stand-in: BouncyCastle's ElGamalPublicBCPGKey (org.bouncycastle.bcpg).
package packet;

public class ElGamalPublicKey {
    private final MpInt p, g, y;

    public ElGamalPublicKey(MpInt p, MpInt g, MpInt y) {
        this.p = p;
        this.g = g;
        this.y = y;
    }

    /**
     * Getters return MpInt, while BouncyCastle's return BigInteger.
     */
    public MpInt getP() { return p; }
    public MpInt getG() { return g; }
    public MpInt getY() { return y; }
}
