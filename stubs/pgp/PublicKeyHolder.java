// Stand-in: BouncyCastle's PGPPublicKey (org.bouncycastle.openpgp) as KeyUtils reads it: its public key packet.
package pgp;

import packet.PublicKeyPacket;

public class PublicKeyHolder {
    private final PublicKeyPacket publicKeyPacket;

    public PublicKeyHolder(PublicKeyPacket publicKeyPacket) {
        this.publicKeyPacket = publicKeyPacket;
    }

    public PublicKeyPacket getPublicKeyPacket() { return publicKeyPacket; }
}
