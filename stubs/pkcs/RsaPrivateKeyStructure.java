// Stand-in: BouncyCastle's RSAPrivateKey structure (org.bouncycastle.asn1.pkcs), filled field by field by its reader.
package pkcs;

import asn1.Asn1Sequence;
import java.math.BigInteger;

public class RsaPrivateKeyStructure {
    public BigInteger version;
    public BigInteger modulus;
    public BigInteger publicExponent;
    public BigInteger privateExponent;
    public BigInteger prime1;
    public BigInteger prime2;
    public BigInteger exponent1;
    public BigInteger exponent2;
    public BigInteger coefficient;
    public Asn1Sequence otherPrimeInfos;
}
