// Stand-in: BouncyCastle's DHParameters (org.bouncycastle.crypto.params) built from p, g and the private value length.
package params;

import java.math.BigInteger;
import org.bouncycastle.crypto.params.DHParameters;

public class DhDomain extends DHParameters {
    public DhDomain(BigInteger p, BigInteger g, int l) {
        super(p, g, null, l);
    }
}
