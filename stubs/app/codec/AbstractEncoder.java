// Stand-in: BouncyCastle's AbstractECLookupTable (org.bouncycastle.math.ec), merged under a role id: the table of precomputed points.
package app.codec;

public abstract class AbstractEncoder {
    public final int role;

    protected AbstractEncoder(int role) {
        this.role = role;
    }

    /** getSize */
    public abstract int getBitLength();

    /** lookup */
    public abstract rf.g_2 getPointAt(int index);

    /** lookupVar */
    public abstract rf.g_2 getPointNeg(int index);
}
