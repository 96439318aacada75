// Stand-in: BouncyCastle's DEROctetString (org.bouncycastle.asn1); the second argument is unused.
package asn1;

import org.bouncycastle.asn1.DEROctetString;

public class DerOctetString extends OctetString {
    public DerOctetString(byte[] octets, int unused) {
        super(new DEROctetString(octets));
    }
}
