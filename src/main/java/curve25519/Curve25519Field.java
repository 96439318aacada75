/*
 * Arithmetic modulo p = 2^255 − 19 on eight 32-bit limbs. Multiply and square produce 16-limb
 * intermediates that reduce folds back to 8 limbs using 2^255 ≡ 19; reduceFinal subtracts p once,
 * and subtract adds p back after a borrow.
 */
package curve25519;

import yh.a_2;

public final class Curve25519Field {

    // 2^255 - 19 as eight 32-bit limbs, least significant first
    public static final int[] PRIME_LIMBS = new int[]{-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};

    public static final int[] REDUCE_LIMBS = new int[]{0x169, 0, 0, 0, 0, 0, 0, 0,
            ~0x12, ~0, ~0, ~0, ~0, ~0, ~0, 0x3fff_ffff};


    // Reduces a 16-limb product modulo 2^255 - 19 into z
    public static void reduce(int[] zArr, int[] z) {

        int xx07 = zArr[7];
        int x0 = xx07;
        int i = 0;
        // z takes bits 255 and up of the input: each high limb is shifted left one bit and takes
        // the top bit of the limb below, so the value equals low + 19·z.
        do {
            int x1 = zArr[8 + i];
            z[i] = x1 << 1 | x0 >>> 31;
            x0 = x1;
        } while (++i < 8);

        long cc = 0;
        i = 0;
        do {
            cc += (z[i] & 0xFFFFFFFFL) * 19 + (zArr[i] & 0xFFFFFFFFL);
            z[i] = (int) cc;
            cc >>>= 32;
        } while (++i < 7);
        cc += (z[7] & 0xFFFFFFFFL) * 19 + (zArr[7] & 0xFFFFFFFFL);
        int z7 = (int) cc;
        z[7] = z7;
        // Folds bits at or above 255 once more, times 19, less zArr[7]'s top bit, which z already
        // counted; for input 2^255 the fold is 0 and z holds 19.
        z[7] = (z7 & 0x7FFFFFFF) + a_2.Q(7, (((int) (cc >>> 32) << 1) + ((z7 >>> 31) - (xx07 >>> 31))) * 19, z);

        if (a_2.n1(z, PRIME_LIMBS)) {
            reduceFinal(z);
        }

    }

    // Returns -1 when x is zero, otherwise 0
    public static int isZeroMask(int[] x) {

        int c = 0;
        int i = 0;
        do {
            c |= x[i];
        } while (++i < 8);
        // For nonzero c, (c >>> 1) | (c & 1) is positive, so minus 1 stays nonnegative and the
        // shift gives 0.
        return ((c >>> 1) | (c & 0x01)) - 1 >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] exParr = new int[16];
        a_2.r2(x, y, exParr);
        reduce(exParr, z);
    }


    // Folds the carry word y and the top bit of x back into x, modulo 2^255 - 19
    public static void mulSmall(int[] x, int y) {
        int x7 = x[7];
        int c = y << 1 | (x7 >>> 31);
        int masked = x7 & 0x7FFFFFFF;
        x[7] = a_2.Q(7, c * 19, x) + masked;

        if (a_2.n1(x, PRIME_LIMBS)) {
            reduceFinal(x);
        }

    }

    public static void negate(int[] x, int[] z) {
        a_2.M2(8, 0, x, z);

        if (a_2.n1(z, PRIME_LIMBS)) {
            reduceFinal(z);
        }

    }

    // Subtracts the prime: adds 19 and removes 2^255
    public static void reduceFinal(int[] xyParam) {
        // Example: 2^255 + 5 becomes 24 with no carry, and limb 7 drops from 0x80000000 to 0.
        long e = (xyParam[0] & 0xFFFFFFFFL) + 0x13;
        xyParam[0] = (int) e;
        e = (e >> 32);

        if (e != 0L) {
            e = a_2.v1(7, 1, xyParam);
        }
        e += (xyParam[7] & 0xFFFFFFFFL) - 0x80000000L;
        xyParam[7] = (int) e;


    }

    public static void square(int[] xParam, int[] zParam) {
        int[] temp = new int[16];
        a_2.T2(xParam, temp);
        reduce(temp, zParam);
    }

    public static void squareRepeatedly(int k, int[] xParam, int[] zParam) {
        int[] temp = new int[16];
        a_2.T2(xParam, temp);


        // Runs k rounds of a_2.T2 followed by reduce; k = 3 gives three rounds, and k ≤ 0 still
        // runs one.
        for (; ; ) {
            reduce(temp, zParam);
            if (--k <= 0) {
                break;
            }

            a_2.T2(zParam, temp);
        }
    }

    // On borrow, adds the prime back: subtracts 19 and adds 2^255
    public static void subtract(int[] x, int[] y, int[] z) {
        // Example: 0 − 1 wraps to 2^256 − 1; subtracting 19 and adding 2^255, modulo 2^256, gives
        // 2^255 − 20, which is p − 1.
        if (a_2.t3(x, y, z) != 0) {
            long e = (z[0] & 0xFFFFFFFFL) - 0x13;
            z[0] = (int) e;
            e = (e >> 32);

            if (e != 0L) {
                e = a_2.k0(7, 1, z);
            }
            e += (z[7] & 0xFFFFFFFFL) + 0x80000000L;
            z[7] = (int) e;
        }
    }


}
