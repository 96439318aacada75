// Stand-in: BouncyCastle's PublicKeyPacket (org.bouncycastle.bcpg) as the session encoder reads it: key body, algorithm and fingerprint.
package pgp;

public class KeyRecord {
    public final Object key;
    public final int algorithm;
    public final byte[] fingerprint;

    public KeyRecord(Object key, int algorithm, byte[] fingerprint) {
        this.key = key;
        this.algorithm = algorithm;
        this.fingerprint = fingerprint;
    }
}
