// Stand-in: BouncyCastle's secret key bodies (org.bouncycastle.bcpg *SecretBCPGKey): the common base.
package packet;

public abstract class SecretKeyData {
}
