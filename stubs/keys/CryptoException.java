// Stand-in: BouncyCastle's CryptoException (org.bouncycastle.crypto) under the name the merged helpers throw.
package keys;

public class CryptoException extends org.bouncycastle.crypto.CryptoException {
    public CryptoException(String message) {
        super(message);
    }
}
