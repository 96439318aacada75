// Stand-in: BouncyCastle's PGPSecretKeyRing under its shrunk name.
package Af

typealias t_2 = org.bouncycastle.openpgp.PGPSecretKeyRing
