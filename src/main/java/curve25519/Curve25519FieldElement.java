/*
 * Wraps eight limbs as an element modulo 2^255 − 19 and implements f_2's operations with
 * Curve25519Field routines. Each operation writes its result into a freshly allocated 8-limb array
 * and returns a new element around it. The BigInteger constructor range-checks its input, while
 * the array constructor adopts the array as given.
 */
package curve25519;

import java.math.BigInteger;

import rf.f_2;

import yh.a_2;

public final class Curve25519FieldElement extends f_2.b_2 {

    public static final BigInteger MODULUS = a_2.P3(Curve25519Field.PRIME_LIMBS);
    public static final int[] SQRT_M1 = {1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713,
            1338105611, 730014848};

    public final int[] limbs;

    public Curve25519FieldElement() {
        this.limbs = new int[8];

    }

    /**
     * Accepts only 0 ≤ x < MODULUS; after a_2.N0 builds the limbs, a_2.F3 with PRIME_LIMBS repeats
     * while a_2.n1 holds.
     */
    public Curve25519FieldElement(BigInteger x) {

        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
        }

        this.limbs = a_2.N0(x);

        while (a_2.n1(this.limbs, Curve25519Field.PRIME_LIMBS)) {
            a_2.F3(Curve25519Field.PRIME_LIMBS, this.limbs);
        }


    }


    /**
     * Keeps the array itself, not a copy, so the caller must not change it afterwards; every
     * method here passes a newly allocated array.
     */
    public Curve25519FieldElement(int[] x) {

        this.limbs = x;
    }

    @Override
    public final f_2 a(f_2 b) {

        int[] x = this.limbs;
        // b must be a Curve25519FieldElement or the cast throws ClassCastException; the same holds
        // for d, i and q.
        int[] y = ((Curve25519FieldElement) b).limbs;
        int[] z = new int[8];

        a_2.j(x, y, z);
        if (a_2.n1(z, Curve25519Field.PRIME_LIMBS)) {
            Curve25519Field.reduceFinal(z);

        }

        return new Curve25519FieldElement(z);
    }



    @Override
    public final f_2 b() {


        int[] x = this.limbs;
        int[] z = new int[8];

        a_2.q1(8, x, z);
        if (a_2.n1(z, Curve25519Field.PRIME_LIMBS)) {
            Curve25519Field.reduceFinal(z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public final f_2 d(f_2 b) {

        int[] y = ((Curve25519FieldElement) b).limbs;
        int[] z = new int[8];
        // Makes the same a_2.T call as f() does, then multiplies by this, so d(b) equals this
        // times b.f(); z can be both input and output because multiply works in a separate 16-limb
        // buffer.
        a_2.T(Curve25519Field.PRIME_LIMBS, y, z);
        Curve25519Field.multiply(z, this.limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final int e() {
        return MODULUS.bitLength();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof Curve25519FieldElement)) {
            return false;
        }


        Curve25519FieldElement o = (Curve25519FieldElement) other;
        return a_2.B0(this.limbs, o.limbs);
    }

    @Override
    public final f_2 f() {

        int[] x = this.limbs;

        int[] zArr = new int[8];
        a_2.T(Curve25519Field.PRIME_LIMBS, x, zArr);

        return new Curve25519FieldElement(zArr);
    }

    @Override
    public final boolean g() {
        return a_2.M1(this.limbs);
    }

    @Override
    public final boolean h() {

        return a_2.c2(this.limbs);
    }

    @Override
    public final int hashCode() {
        // MODULUS is a single static value, so the hash varies only with the eight limbs.
        return MODULUS.hashCode() ^ org.bouncycastle.util.Arrays.hashCode(this.limbs, 0, 8);
    }

    @Override
    public final f_2 i(f_2 y) {

        Curve25519FieldElement x = this;


        int[] z = new int[8];
        Curve25519Field.multiply(x.limbs, ((Curve25519FieldElement) y).limbs, z);


        return new Curve25519FieldElement(z);



    }

    @Override
    public final f_2 l() {


        int[] x = this.limbs;
        int[] z = new int[8];

        // isZeroMask is −1 only when every limb is zero, so only that input takes the first
        // branch.
        if (Curve25519Field.isZeroMask(x) != 0) {
            a_2.t3(Curve25519Field.PRIME_LIMBS, Curve25519Field.PRIME_LIMBS, z);
        } else {
            a_2.t3(Curve25519Field.PRIME_LIMBS, x, z);
        }

        return new Curve25519FieldElement(z);
    }


    // Square root; returns null when x has none
    @Override
    public final f_2 m() {
        int[] x = this.limbs;
        // When a_2.c2 or a_2.M1 holds for x, x is returned as is; otherwise a fixed chain of
        // squarings and multiplications builds a candidate root in z.
        if (!a_2.c2(x) && !a_2.M1(x)) {
            int[] z = new int[8];
            Curve25519Field.square(x, z);
            Curve25519Field.multiply(z, x, z);

            Curve25519Field.square(z, z);
            Curve25519Field.multiply(z, x, z);

            int[] T1 = new int[8];
            Curve25519Field.square(z, T1);

            Curve25519Field.multiply(T1, x, T1);

            int[] T2 = new int[8];
            // squareRepeatedly(k, …) runs k squarings, raising the running power to 2^k before the
            // next multiply.
            Curve25519Field.squareRepeatedly(3, T1, T2);

            Curve25519Field.multiply(T2, z, T2);

            Curve25519Field.squareRepeatedly(4, T2, z);

            Curve25519Field.multiply(z, T1, z);
            Curve25519Field.squareRepeatedly(4, z, T2);
            Curve25519Field.multiply(T2, T1, T2);
            Curve25519Field.squareRepeatedly(15, T2, T1);

            Curve25519Field.multiply(T1, T2, T1);

            Curve25519Field.squareRepeatedly(30, T1, T2);

            Curve25519Field.multiply(T2, T1, T2);
            Curve25519Field.squareRepeatedly(60, T2, T1);

            Curve25519Field.multiply(T1, T2, T1);
            Curve25519Field.squareRepeatedly(11, T1, T2);

            Curve25519Field.multiply(T2, z, T2);
            Curve25519Field.squareRepeatedly(120, T2, z);

            Curve25519Field.multiply(z, T1, z);
            // z is squared once more to form the candidate, and T1 holds the candidate's square
            // for the check against x.
            Curve25519Field.square(z, z);
            Curve25519Field.square(z, T1);
            if (a_2.B0(x, T1)) {
                return new Curve25519FieldElement(z);
            }
            // If the first candidate's square differs from x, it is multiplied by SQRT_M1 and
            // checked again; null results when neither square equals x.
            Curve25519Field.multiply(z, SQRT_M1, z);
            Curve25519Field.square(z, T1);
            if (a_2.B0(x, T1)) {
                return new Curve25519FieldElement(z);
            }
            return null;
        }
        return this;
    }

    @Override
    public final f_2 n() {
        int[] z = new int[8];
        Curve25519Field.square(this.limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final f_2 q(f_2 b) {

        int[] x = this.limbs;
        int[] y = ((Curve25519FieldElement) b).limbs;
        int[] z = new int[8];

        // subtract adds the prime back itself when the raw difference borrows, so no further
        // reduction is needed here.
        Curve25519Field.subtract(x, y, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final boolean r() {
        return a_2.a1(this.limbs) == 1;
    }

    @Override
    public final BigInteger s() {
        return a_2.P3(this.limbs);
    }
}
