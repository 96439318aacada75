// Stand-in: BouncyCastle's Curve25519 (org.bouncycastle.math.ec.custom.djb) as the point table uses it: the affine zs of its points (1 and a).
package curve25519;

import java.math.BigInteger;

public final class Curve25519 {
    private static final BigInteger A = new BigInteger("2AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA984914A144", 16);

    public static final rf.f_2[] precomp = {new Curve25519FieldElement(BigInteger.ONE), new Curve25519FieldElement(A)};
}
