// Stand-in: BouncyCastle's PGPPublicKey (org.bouncycastle.openpgp) under the name openpgp/ uses.
package pgp

typealias PublicKey2 = org.bouncycastle.openpgp.PGPPublicKey
