// Stand-in: BouncyCastle's X9ECParametersHolder (org.bouncycastle.asn1.x9): curve parameters made on first use.
package x9;

import org.bouncycastle.asn1.x9.X9ECParametersHolder;

public class CurveHolder {
    private final X9ECParametersHolder real;

    public CurveHolder(X9ECParametersHolder real) {
        this.real = real;
    }

    public CurveParams parameters() {
        return new CurveParams(real.getParameters());
    }
}
