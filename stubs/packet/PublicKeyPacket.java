// Stand-in: BouncyCastle's PublicKeyPacket (org.bouncycastle.bcpg): the algorithm number and the key body.
package packet;

public class PublicKeyPacket {
    private final int algorithm;
    private final Object key;

    public PublicKeyPacket(int algorithm, Object key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    public int getAlgorithm() { return algorithm; }
    public Object getKey() { return key; }
}
