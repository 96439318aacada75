// Stand-in: the key fingerprint step of BouncyCastle's RFC6637Utils (org.bouncycastle.openpgp.operator).
package codec;

import pgp.KeyRecord;

public final class KeyEncoding {
    private KeyEncoding() {}

    public static byte[] fingerprint(KeyRecord record) {
        return record.fingerprint;
    }
}
