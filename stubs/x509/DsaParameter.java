// Stand-in: BouncyCastle's DSAParameter (org.bouncycastle.asn1.x509): SEQUENCE { p, q, g }.
package x509;

import asn1.Asn1Int;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;

public class DsaParameter {
    private final Asn1Int p;
    private final Asn1Int q;
    private final Asn1Int g;

    public DsaParameter(Asn1Int p, Asn1Int q, Asn1Int g) {
        this.p = p;
        this.q = q;
        this.g = g;
    }

    public Asn1Int getP() { return p; }
    public Asn1Int getQ() { return q; }
    public Asn1Int getG() { return g; }

    public static DsaParameter getInstance(Object obj) {
        if (obj == null || obj instanceof DsaParameter) return (DsaParameter) obj;
        // Extra elements pass here; BouncyCastle's DSAParameter throws unless the sequence has
        // exactly three.
        Asn1Sequence seq = Asn1Sequence.getInstance(Asn1Primitive.from(obj));
        return new DsaParameter(Asn1Int.getInstance(seq.getObjectAt(0)), Asn1Int.getInstance(seq.getObjectAt(1)),
                Asn1Int.getInstance(seq.getObjectAt(2)));
    }
}
