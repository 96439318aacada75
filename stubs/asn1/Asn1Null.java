// Stand-in: BouncyCastle's ASN1Null (org.bouncycastle.asn1) under the name app/keys uses.
package asn1;

import org.bouncycastle.asn1.DERNull;

public class Asn1Null extends Asn1Primitive {
    public Asn1Null() {
        super(DERNull.INSTANCE);
    }
}
