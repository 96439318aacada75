// Stand-in: BouncyCastle's RSAPublicBCPGKey (org.bouncycastle.bcpg).
package packet;

public class RsaPublicKey {
    private final MpInt modulus;
    private final MpInt publicExponent;

    public RsaPublicKey(MpInt modulus, MpInt publicExponent) {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }

    /**
     * Getters return MpInt, while BouncyCastle's return BigInteger.
     */
    public MpInt getModulus() { return modulus; }
    public MpInt getPublicExponent() { return publicExponent; }
}
