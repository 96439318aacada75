// Stand-in: BouncyCastle's Arrays (org.bouncycastle.util), merged under pg.a_2: j is hashCode of the first len ints.
package pg;

public final class a_2 {
    private a_2() {}

    public static int j(int[] data, int len) { return org.bouncycastle.util.Arrays.hashCode(data, 0, len); }
}
