// Stand-in: BouncyCastle's DSAPublicBCPGKey (org.bouncycastle.bcpg).
package packet;

public class DsaPublicKey {
    private final MpInt p, q, g, y;

    public DsaPublicKey(MpInt p, MpInt q, MpInt g, MpInt y) {
        this.p = p;
        this.q = q;
        this.g = g;
        this.y = y;
    }

    /**
     * Getters return MpInt, while BouncyCastle's return BigInteger.
     */
    public MpInt getP() { return p; }
    public MpInt getQ() { return q; }
    public MpInt getG() { return g; }
    public MpInt getY() { return y; }
}
