// Stand-in: BouncyCastle's MPInteger (org.bouncycastle.bcpg): an OpenPGP multiprecision integer.
package packet;

import java.math.BigInteger;

public class MpInt {
    private final BigInteger value;

    public MpInt(BigInteger value) {
        this.value = value;
    }

    public BigInteger getValue() {
        return value;
    }
}
