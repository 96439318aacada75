// Stand-in: BouncyCastle's ECPrivateKey structure (org.bouncycastle.asn1.sec): the sequence it is read from.
package sec;

import asn1.Asn1Sequence;

public class EcPrivateKeyStructure {
    public Asn1Sequence sequence;
}
