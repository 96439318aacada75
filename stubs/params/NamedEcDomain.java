// Stand-in: BouncyCastle's ECNamedDomainParameters (org.bouncycastle.crypto.params): EC domain parameters with the curve's id.
package params;

import asn1.ObjectId;
import java.math.BigInteger;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import x9.CurveParams;

public class NamedEcDomain extends ECDomainParameters {
    public ObjectId name;

    public NamedEcDomain(ObjectId name, CurveParams params) {
        super(params.getCurve(), params.getBase().point(), params.getOrder(), params.getCofactor(), params.getSeed());
        this.name = name;
    }

    /**
     * The curve id is left null here, whereas each of BouncyCastle's constructors takes the id.
     */
    public NamedEcDomain(ECCurve curve, ECPoint g, BigInteger n, BigInteger h, byte[] seed) {
        super(curve, g, n, h, seed);
    }
}
