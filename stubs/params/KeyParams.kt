// Stand-in: BouncyCastle's key parameter classes (org.bouncycastle.crypto.params) under the names
// app/keys uses, where the shapes match.
package params

typealias KeyParams = org.bouncycastle.crypto.params.AsymmetricKeyParameter
typealias ElGamalDomain = org.bouncycastle.crypto.params.ElGamalParameters
typealias ElGamalPrivateParams = org.bouncycastle.crypto.params.ElGamalPrivateKeyParameters
typealias ElGamalPublicParams = org.bouncycastle.crypto.params.ElGamalPublicKeyParameters
typealias DsaDomain = org.bouncycastle.crypto.params.DSAParameters
typealias DsaPrivateParams = org.bouncycastle.crypto.params.DSAPrivateKeyParameters
typealias DsaPublicParams = org.bouncycastle.crypto.params.DSAPublicKeyParameters
typealias EcDomain = org.bouncycastle.crypto.params.ECDomainParameters
typealias EcPrivateParams = org.bouncycastle.crypto.params.ECPrivateKeyParameters
typealias EcPublicParams = org.bouncycastle.crypto.params.ECPublicKeyParameters
typealias X25519PrivateParams = org.bouncycastle.crypto.params.X25519PrivateKeyParameters
typealias X448PrivateParams = org.bouncycastle.crypto.params.X448PrivateKeyParameters
typealias Ed25519PrivateParams = org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
typealias Ed448PrivateParams = org.bouncycastle.crypto.params.Ed448PrivateKeyParameters
typealias RsaPrivateCrtParams = org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters
