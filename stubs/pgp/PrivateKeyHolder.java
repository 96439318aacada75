// Stand-in: BouncyCastle's PGPPrivateKey (org.bouncycastle.openpgp): the public key packet and the secret key body.
package pgp;

public class PrivateKeyHolder {
    private final Object publicKeyPacket;
    private final Object privateKeyData;

    public PrivateKeyHolder(Object publicKeyPacket, Object privateKeyData) {
        this.publicKeyPacket = publicKeyPacket;
        this.privateKeyData = privateKeyData;
    }

    public Object getPublicKeyPacket() { return publicKeyPacket; }
    public Object getPrivateKeyData() { return privateKeyData; }
}
