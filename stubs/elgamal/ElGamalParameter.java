// Stand-in: BouncyCastle's ElGamalParameter (org.bouncycastle.asn1.oiw): SEQUENCE { p, g }.
package elgamal;

import asn1.Asn1Int;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;

public class ElGamalParameter {
    private final Asn1Int p;
    private final Asn1Int g;

    public ElGamalParameter(Asn1Int p, Asn1Int g) {
        this.p = p;
        this.g = g;
    }

    /**
     * Gives the ASN.1 integer, where BouncyCastle's getP and getG give a positive BigInteger.
     */
    public Asn1Int getP() { return p; }
    public Asn1Int getG() { return g; }

    public static ElGamalParameter getInstance(Object obj) {
        if (obj == null || obj instanceof ElGamalParameter) return (ElGamalParameter) obj;
        Asn1Sequence seq = Asn1Sequence.getInstance(Asn1Primitive.from(obj));
        return new ElGamalParameter(Asn1Int.getInstance(seq.getObjectAt(0)), Asn1Int.getInstance(seq.getObjectAt(1)));
    }
}
