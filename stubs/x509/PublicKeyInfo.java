// Stand-in: BouncyCastle's SubjectPublicKeyInfo (org.bouncycastle.asn1.x509): an algorithm and the raw key bytes.
package x509;

public class PublicKeyInfo {
    private final AlgorithmId algorithm;
    private final byte[] keyData;

    public PublicKeyInfo(AlgorithmId algorithm, byte[] keyData) {
        this.algorithm = algorithm;
        this.keyData = keyData;
    }

    public AlgorithmId getAlgorithm() { return algorithm; }
    public byte[] getKeyData() { return keyData; }
}
