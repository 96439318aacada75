// Stand-in: BouncyCastle's ECGOST3410Parameters (org.bouncycastle.crypto.params): EC domain parameters with the GOST key's param set.
package params;

import asn1.ObjectId;
import org.bouncycastle.crypto.params.ECDomainParameters;

public class GostEcDomain extends ECDomainParameters {
    public final ObjectId publicKeyParamSet;

    public GostEcDomain(ECDomainParameters domain, ObjectId publicKeyParamSet) {
        super(domain.getCurve(), domain.getG(), domain.getN(), domain.getH(), domain.getSeed());
        this.publicKeyParamSet = publicKeyParamSet;
    }
}
