// Stand-in: BouncyCastle's Hex.decode (org.bouncycastle.util.encoders) under the name crypto/ uses.
package bytes;

public final class ByteUtils {
    private ByteUtils() {}

    public static byte[] decode(String hex) {
        return org.bouncycastle.util.encoders.Hex.decode(hex);
    }
}
