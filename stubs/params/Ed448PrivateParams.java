// Stand-in: BouncyCastle's Ed448PrivateKeyParameters (org.bouncycastle.crypto.params) as KeyUtils builds it: a private-key marker.
package params;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class Ed448PrivateParams extends AsymmetricKeyParameter {
    public Ed448PrivateParams(boolean isPrivate) {
        super(isPrivate);
    }
}
