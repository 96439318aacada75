// Stand-in: BouncyCastle's AlgorithmIdentifier (org.bouncycastle.asn1.x509): an algorithm id and its optional parameters.
package x509;

import asn1.Asn1Encodable;
import asn1.ObjectId;

/**
 * Holds both values only; unlike BouncyCastle's, it has no encoding.
 */
public class AlgorithmId {
    private final ObjectId algorithm;
    private final Asn1Encodable parameters;

    public AlgorithmId(ObjectId algorithm) {
        this(algorithm, null);
    }

    public AlgorithmId(ObjectId algorithm, Asn1Encodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public ObjectId getAlgorithm() { return algorithm; }
    public Asn1Encodable getParameters() { return parameters; }
}
