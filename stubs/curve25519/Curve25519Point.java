// Stand-in: BouncyCastle's Curve25519Point (org.bouncycastle.math.ec.custom.djb): a point of the curve from its coordinates.
package curve25519;

public final class Curve25519Point extends rf.g_2 {
    public Curve25519Point(Curve25519 curve, rf.f_2 x, rf.f_2 y, rf.f_2[] zs) {
        super(curve, x, y, zs);
    }
}
