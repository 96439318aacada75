// Stand-in: BouncyCastle's Nat and Nat256 (org.bouncycastle.math.raw), merged under yh.a_2; each member hands on.
package yh;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public final class a_2 {
    private a_2() {}

    public static boolean B0(int[] x, int[] y) { return Nat256.eq(x, y); }
    public static int F3(int[] x, int[] z) { return Nat256.subFrom(x, z); }
    public static boolean M1(int[] x) { return Nat256.isOne(x); }
    public static int M2(int len, int c, int[] x, int[] z) { return Nat.shiftUpBit(len, x, c, z); }
    public static int[] N0(BigInteger x) { return Nat256.fromBigInteger(x); }
    public static BigInteger P3(int[] x) { return Nat256.toBigInteger(x); }
    public static int Q(int len, int x, int[] z) { return Nat.addWordTo(len, x, z); }
    /** Mod.checkedModOddInverse: z = x^-1 mod m */
    public static void T(int[] m, int[] x, int[] z) { Mod.checkedModOddInverse(m, x, z); }
    public static void T2(int[] x, int[] zz) { Nat256.square(x, zz); }
    /**
     * The bit index is fixed at 0, so this reads only the lowest bit of x; Nat256.getBit itself
     * takes any index.
     */
    public static int a1(int[] x) { return Nat256.getBit(x, 0); }
    public static boolean c2(int[] x) { return Nat256.isZero(x); }
    public static int j(int[] x, int[] y, int[] z) { return Nat256.add(x, y, z); }
    public static int k0(int len, int zPos, int[] z) { return Nat.decAt(len, z, zPos); }
    public static boolean n1(int[] x, int[] y) { return Nat256.gte(x, y); }
    public static int q1(int len, int[] x, int[] z) { return Nat.inc(len, x, z); }
    public static void r2(int[] x, int[] y, int[] zz) { Nat256.mul(x, y, zz); }
    public static int t3(int[] x, int[] y, int[] z) { return Nat256.sub(x, y, z); }
    public static int v1(int len, int zPos, int[] z) { return Nat.incAt(len, z, zPos); }
}
