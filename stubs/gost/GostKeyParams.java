// Stand-in: BouncyCastle's GOST3410PublicKeyAlgParameters (org.bouncycastle.asn1.cryptopro): the key's curve id.
package gost;

import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.ObjectId;

public class GostKeyParams {
    private final ObjectId publicKeyParamSet;

    public GostKeyParams(ObjectId publicKeyParamSet) {
        this.publicKeyParamSet = publicKeyParamSet;
    }

    public ObjectId getPublicKeyParamSet() {
        return publicKeyParamSet;
    }

    public static GostKeyParams getInstance(Object obj) {
        if (obj == null || obj instanceof GostKeyParams) return (GostKeyParams) obj;
        Asn1Primitive p = Asn1Primitive.from(obj);
        if (p instanceof Asn1Sequence) {
            return new GostKeyParams(ObjectId.getInstance(((Asn1Sequence) p).getObjectAt(0)));
        }
        // Takes a bare id as the curve id and gives a null id for any other object, where
        // BouncyCastle throws on a non-sequence.
        return new GostKeyParams(p instanceof ObjectId ? (ObjectId) p : null);
    }
}
