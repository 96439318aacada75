// Stand-in: BouncyCastle's ASN1Primitive (org.bouncycastle.asn1); wraps the real object, which does the encoding and parsing.
package asn1;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Null;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;

public class Asn1Primitive implements Asn1Encodable {
    public final org.bouncycastle.asn1.ASN1Primitive bc;

    protected Asn1Primitive(org.bouncycastle.asn1.ASN1Primitive bc) {
        this.bc = bc;
    }

    @Override
    public Asn1Primitive toPrimitive() {
        return this;
    }

    public byte[] getEncoded() throws IOException {
        // Always DER here; BouncyCastle's no-argument getEncoded uses each object's own encoding,
        // so BER or DL objects can encode differently.
        return bc.getEncoded("DER");
    }

    /** The stand-in for a real ASN.1 object, by its type. */
    public static Asn1Primitive wrap(ASN1Encodable value) {
        if (value == null) return null;
        org.bouncycastle.asn1.ASN1Primitive p = value.toASN1Primitive();
        if (p instanceof ASN1Integer) return new Asn1Int((ASN1Integer) p);
        if (p instanceof ASN1Null) return new Asn1Null();
        if (p instanceof ASN1ObjectIdentifier) return new ObjectId((ASN1ObjectIdentifier) p);
        if (p instanceof ASN1OctetString) return new OctetString((ASN1OctetString) p);
        if (p instanceof ASN1Sequence) return new Asn1Sequence((ASN1Sequence) p);
        return new Asn1Primitive(p);
    }

    /** Reads a stand-in from a stand-in, a real ASN.1 object or DER bytes. */
    public static Asn1Primitive from(Object obj) {
        if (obj == null || obj instanceof Asn1Primitive) return (Asn1Primitive) obj;
        if (obj instanceof Asn1Encodable) return ((Asn1Encodable) obj).toPrimitive();
        if (obj instanceof ASN1Encodable) return wrap((ASN1Encodable) obj);
        if (obj instanceof byte[]) {
            try {
                return wrap(org.bouncycastle.asn1.ASN1Primitive.fromByteArray((byte[]) obj));
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct object from byte[]: " + e.getMessage());
            }
        }
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Asn1Primitive && bc.equals(((Asn1Primitive) o).bc);
    }

    @Override
    public int hashCode() {
        return bc.hashCode();
    }

    @Override
    public String toString() {
        return bc.toString();
    }
}
