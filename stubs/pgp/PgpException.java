// Stand-in: BouncyCastle's PGPException (org.bouncycastle.openpgp).
package pgp;

public class PgpException extends Exception {
    public PgpException(String message) {
        super(message);
    }

    /**
     * Takes any Throwable, whereas BouncyCastle's takes an Exception.
     */
    public PgpException(String message, Throwable cause) {
        super(message, cause);
    }
}
