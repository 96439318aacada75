// Stand-in: BouncyCastle's ECPoint (org.bouncycastle.math.ec) under its shrunk name: the curve and the coordinates x, y and zs.
package rf;

public abstract class g_2 {
    public final Object curve;
    public final f_2 x;
    public final f_2 y;
    public final f_2[] zs;

    protected g_2(Object curve, f_2 x, f_2 y, f_2[] zs) {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }
}
