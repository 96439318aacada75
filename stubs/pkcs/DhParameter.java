// Stand-in: BouncyCastle's DHParameter (org.bouncycastle.asn1.pkcs): SEQUENCE { p, g, privateValueLength OPTIONAL }.
package pkcs;

import asn1.Asn1Int;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;

public class DhParameter {
    private final Asn1Int p;
    private final Asn1Int g;
    private final Asn1Int privateValueLength;

    public DhParameter(Asn1Int p, Asn1Int g, Asn1Int privateValueLength) {
        this.p = p;
        this.g = g;
        this.privateValueLength = privateValueLength;
    }

    /**
     * Getters return Asn1Int, whereas BouncyCastle's getP, getG and getL return BigInteger.
     */
    public Asn1Int getP() { return p; }
    public Asn1Int getG() { return g; }
    public Asn1Int getPrivateValueLength() { return privateValueLength; }

    public static DhParameter getInstance(Object obj) {
        if (obj == null || obj instanceof DhParameter) return (DhParameter) obj;
        Asn1Sequence seq = Asn1Sequence.getInstance(Asn1Primitive.from(obj));
        Asn1Int l = seq.size() > 2 ? Asn1Int.getInstance(seq.getObjectAt(2)) : null;
        return new DhParameter(Asn1Int.getInstance(seq.getObjectAt(0)), Asn1Int.getInstance(seq.getObjectAt(1)), l);
    }
}
