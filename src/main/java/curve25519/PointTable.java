/*
 * Stores points as a flat int array with 16 ints per entry: eight x limbs, then eight y limbs.
 * getPointAt scans every entry to pick one, getPointNeg reads one entry by direct offset, and both
 * wrap the limbs with the shared Curve25519.precomp into a Curve25519Point.
 */
package curve25519;

import app.codec.AbstractEncoder;

import rf.f_2;
import rf.g_2;

public final class PointTable extends AbstractEncoder {
    public final Curve25519 curve;
    public final int tableSize;
    public final int[] table;

    public PointTable(Curve25519 curve, int tableSize, int[] table) {
        super(23);
        this.curve = curve;
        this.tableSize = tableSize;
        this.table = table;
    }

    @Override
    public final int getBitLength() {
        return this.tableSize;
    }

    // Constant-time lookup: every entry is read and only the matching one is kept by the mask
    @Override
    public final g_2 getPointAt(int wtIndex) {
        int[] x = new int[8], y = new int[8];

        int pos = 0;
        int index = wtIndex;

        for (int i = 0; i < this.tableSize; i++) {
            // For index in 0..tableSize−1 the mask is −1 only when i equals index; with index 2,
            // only entry 2 at pos 32 reaches x and y. A nonnegative index past the end leaves both
            // all zero.
            int mask = ((i ^ index) - 1) >> 31;
            for (int j = 0; j < 8; j++) {
                x[j] ^= this.table[pos + j] & mask;
                y[j] ^= this.table[pos + 8 + j] & mask;
            }
            pos += 16;
        }
        Curve25519FieldElement X = new Curve25519FieldElement(x);
        Curve25519FieldElement Y = new Curve25519FieldElement(y);
        f_2[] precomp = Curve25519.precomp;

        return new Curve25519Point(curve, X, Y, precomp);
    }

    @Override
    public final g_2 getPointNeg(int p) {
        int[] x = new int[8], y = new int[8];
        // Reads entry p at offset p·16 with no mask; a p outside 0..tableSize−1 can index past the
        // array.
        int pos = p * 16;

        int i = 0;
        do {

            x[i] = table[pos + i];
            y[i] = table[pos + i + 8];
            i++;
        }
        while (i < 8);

        Curve25519FieldElement X = new Curve25519FieldElement(x);
        Curve25519FieldElement Y = new Curve25519FieldElement(y);
        f_2[] precomp = Curve25519.precomp;
        return new Curve25519Point(curve, X, Y, precomp);


    }
}
