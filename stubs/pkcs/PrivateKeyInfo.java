// Stand-in: BouncyCastle's PrivateKeyInfo (org.bouncycastle.asn1.pkcs): the algorithm and the DER of the private key in an OCTET STRING.
package pkcs;

import asn1.Asn1Encodable;
import asn1.Asn1Primitive;
import asn1.DerOctetString;
import asn1.OctetString;
import java.io.IOException;
import x509.AlgorithmId;

public class PrivateKeyInfo {
    private final AlgorithmId algorithm;
    private final OctetString privateKey;

    /**
     * The attributes and publicKey arguments are dropped, whereas BouncyCastle's keeps and encodes
     * them.
     */
    public PrivateKeyInfo(AlgorithmId algorithm, Asn1Encodable privateKey, Object attributes, byte[] publicKey) throws IOException {
        this.algorithm = algorithm;
        this.privateKey = new DerOctetString(privateKey.toPrimitive().getEncoded(), 0);
    }

    public AlgorithmId getAlgorithm() { return algorithm; }
    public OctetString getPrivateKey() { return privateKey; }

    public Asn1Primitive parsePrivateKey() throws IOException {
        return Asn1Primitive.wrap(org.bouncycastle.asn1.ASN1Primitive.fromByteArray(privateKey.getOctets()));
    }
}
