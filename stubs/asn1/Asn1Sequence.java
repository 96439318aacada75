// Stand-in: BouncyCastle's ASN1Sequence (org.bouncycastle.asn1) under the name app/keys uses.
package asn1;

import java.util.Enumeration;
import java.util.Vector;
import org.bouncycastle.asn1.ASN1Sequence;

public class Asn1Sequence extends Asn1Primitive {
    public Asn1Sequence(ASN1Sequence bc) {
        super(bc);
    }

    public int size() {
        return ((ASN1Sequence) bc).size();
    }

    public Asn1Encodable getObjectAt(int index) {
        return wrap(((ASN1Sequence) bc).getObjectAt(index));
    }

    public Enumeration<Object> objects() {
        Vector<Object> items = new Vector<>();
        for (int i = 0; i < size(); i++) items.add(getObjectAt(i));
        return items.elements();
    }

    public static Asn1Sequence getInstance(Object obj) {
        Asn1Primitive p = from(obj);
        if (p == null || p instanceof Asn1Sequence) return (Asn1Sequence) p;
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }
}
