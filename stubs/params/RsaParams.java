// Stand-in: BouncyCastle's RSAKeyParameters (org.bouncycastle.crypto.params), taking modulus, exponent, then the private flag.
package params;

import java.math.BigInteger;
import org.bouncycastle.crypto.params.RSAKeyParameters;

public class RsaParams extends RSAKeyParameters {
    public RsaParams(BigInteger modulus, BigInteger exponent, boolean isPrivate) {
        super(isPrivate, modulus, exponent);
    }
}
