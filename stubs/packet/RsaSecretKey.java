// Stand-in: BouncyCastle's RSASecretBCPGKey (org.bouncycastle.bcpg): d, p, q and the CRT values computed from them.
package packet;

import java.math.BigInteger;

public class RsaSecretKey extends SecretKeyData {
    private final MpInt privateExponent, prime1, prime2;

    /**
     * The primes are kept in the order given, whereas BouncyCastle's swaps them so p < q and
     * rejects equal primes.
     */
    public RsaSecretKey(MpInt privateExponent, MpInt prime1, MpInt prime2) {
        this.privateExponent = privateExponent;
        this.prime1 = prime1;
        this.prime2 = prime2;
    }

    public MpInt getPrivateExponent() { return privateExponent; }
    public MpInt getPrime1() { return prime1; }
    public MpInt getPrime2() { return prime2; }
    public BigInteger getExponent1() { return privateExponent.getValue().remainder(prime1.getValue().subtract(BigInteger.ONE)); }
    public BigInteger getExponent2() { return privateExponent.getValue().remainder(prime2.getValue().subtract(BigInteger.ONE)); }
    public BigInteger getCoefficient() { return prime2.getValue().modInverse(prime1.getValue()); }
}
