// Stand-in: BouncyCastle's DHKeyParameters (org.bouncycastle.crypto.params) with the private value set after construction.
package params;

import java.math.BigInteger;
import org.bouncycastle.crypto.params.DHKeyParameters;

public class DhKeyParams extends DHKeyParameters {
    public BigInteger x;

    public DhKeyParams(boolean isPrivate, DhDomain domain) {
        super(isPrivate, domain);
    }
}
