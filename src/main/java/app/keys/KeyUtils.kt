/*
 * Turns encoded private and public keys into Bouncy Castle key parameter objects, and also holds
 * small helpers for packed offsets, text layout lines, annotations, method signatures, base-36
 * decoding and a graphics-layer modifier. PrivateKeyInfo input goes through createKeyParams, which
 * picks a branch by the algorithm OID. Key packets go through createPublicKeyParams and
 * createPrivateKeyParams, which pick a branch by an integer algorithm code read from the public
 * key packet. Several packet branches build a PublicKeyInfo or PrivateKeyInfo and send it back
 * into createFromPublicKeyInfo or createKeyParams, so the byte lengths they produce must match the
 * lengths those methods check. The static helpers keep no shared state; only an instance's kind
 * field changes what provide returns.
 */
package app.keys

import androidx.compose.ui.graphics.graphicsLayer
import android.text.Layout

import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.zzna
import com.google.gson.internal.ObjectConstructor

import app.mail.model.Badge
import app.util.MessageBuilder
import asn1.Asn1Int
import asn1.Asn1Null
import asn1.Asn1Sequence
import asn1.DerOctetString
import asn1.ObjectId
import asn1.OctetString
import cryptlib.CryptlibOids
import descriptor.ElementIterator
import descriptor.TypeDescriptor
import draw.ShadowLayerBlock
import ecnames.CurveRegistry
import edec.EdecOids
import elgamal.ElGamalOids
import elgamal.ElGamalParameter
import geometry.PackedOffset
import gost.GostCurves
import gost.GostKeyParams
import gost.GostOids
import gost2012.Gost2012Oids
import graphics.LayerColors
import graphics.LayerShape
import keyfactory.PublicKeyFactory
import names.QualifiedName
import offset.Offsets
import packet.DsaPublicKey
import packet.DsaSecretKey
import packet.EcSecretKey
import packet.EcdhPublicKey
import packet.EcdsaPublicKey
import packet.EdDsaPublicKey
import packet.EdSecretKey
import packet.ElGamalPublicKey
import packet.ElGamalSecretKey
import packet.PublicKeyPacket
import packet.RsaPublicKey
import packet.RsaSecretKey
import packet.SecretKeyData
import params.DhDomain
import params.DhKeyParams
import org.bouncycastle.crypto.params.DSAParameters
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters
import org.bouncycastle.crypto.params.DSAPublicKeyParameters
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.Ed448PrivateKeyParameters
import org.bouncycastle.crypto.params.ElGamalParameters
import org.bouncycastle.crypto.params.ElGamalPrivateKeyParameters
import org.bouncycastle.crypto.params.ElGamalPublicKeyParameters
import params.GostEcDomain
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import params.NamedEcDomain
import params.RsaParams
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X448PrivateKeyParameters
import pgp.PgpException
import pgp.PrivateKeyHolder
import pgp.PublicKeyHolder
import pkcs.DhParameter
import pkcs.PkcsOids
import pkcs.PrivateKeyInfo
import pkcs.RsaPrivateKeyStructure
import provider.ValueProvider
import reflect.JavaAnnotation
import reflect.ReflectClasses
import sec.EcPrivateKeyStructure
import util.BigIntegerBytes
import util.ByteArrays
import x509.AlgorithmId
import x509.DsaParameter
import x509.PublicKeyInfo
import x509.X509Oids
import x9.CurveHolder
import x9.CurveParams
import x9.CurveParamsChoice
import x9.X9Oids
import java.io.IOException
import java.lang.reflect.Method
import java.math.BigInteger
import java.util.TreeMap

/**
 * Each instance is fixed to one kind value when it is built; kind steers only provide, while
 * construct ignores it.
 */
class KeyUtils(@JvmField val kind: Int) : ValueProvider, ObjectConstructor<Any> {

    /**
     * Picks a zzna call by kind: 9 and 10 each have their own call, with the result for 10
     * narrowed through toInt(), and every other kind, negative ones included, falls to the third
     * call.
     */
    override fun provide(): Any? {
        return when (kind) {
            9 -> zzna.zzr()
            10 -> zzna.zzn().toInt()
            else -> zzna.zzar()
        }
    }

    /**
     * Returns a new, empty TreeMap on every call, so no two callers share a map; because no
     * comparator is given, keys put in later need a natural ordering.
     */
    override fun construct(): Any = TreeMap<Any, Any>()

    companion object {

        // Rounds the value away from zero to a whole number, then flips the sign: 2.3 gives ceil 3
        // and returns -3, -2.3 gives floor -3 and returns 3, and 0 returns 0.
        @JvmStatic
        fun negateTruncated(value: Float): Int {
            if (value >= 0)
                return -1 * Math.ceil(value.toDouble()).toInt()
            else
                return -1 * Math.floor(value.toDouble()).toInt()
        }

        // Negates the consumed amounts and limits each axis by the packed available offset, on the
        // side the available value points to. With available x = 3 and consumed[0] = -5, the
        // negated 5 is capped at 3. With available x = -4 and consumed[0] = 2, the negated -2 is
        // kept because it is above -4. consumed must hold at least two entries, x at index 0 and y
        // at index 1. The two results are repacked with Offsets.pack.
        @JvmStatic
        fun clampOffset(consumed: IntArray, available: Long): Long {
            val offsetX: Float
            val offsetY: Float

            // A zero available value takes this branch, so a positive negated amount is cut to 0
            // and a negative one passes unchanged.
            if (PackedOffset.x(available) >= 0f)
                offsetX = (consumed[0] * -1f).coerceAtMost(PackedOffset.x(available))
            else
                offsetX = (consumed[0] * -1f).coerceAtLeast(PackedOffset.x(available))

            if (PackedOffset.y(available) >= 0f)
                offsetY = (consumed[1] * -1f).coerceAtMost(PackedOffset.y(available))
            else
                offsetY = (consumed[1] * -1f).coerceAtLeast(PackedOffset.y(available))
            return Offsets.pack(offsetX, offsetY)
        }

        // Sets bit 1 when the packed x part has a magnitude of at least 0.5 and bit 2 for y: x =
        // -0.6 with y = 0.3 gives 1, both at 0.5 give 3, and both below 0.5 give 0.
        @JvmStatic
        fun axisFlags(l: Long): Int {
            var flags = 0
            if (kotlin.math.abs(PackedOffset.x(l)) >= 0.5f) {
                flags = flags or 1
            }
            if (kotlin.math.abs(PackedOffset.y(l)) >= 0.5f) {
                flags = flags or 2
            }
            return flags
        }

        // Builds private key parameters from a PrivateKeyInfo by matching its algorithm OID. The
        // three RSA OIDs share the last branch; the others are tried in order: DH, ElGamal, DSA,
        // generic EC, X25519, X448, Ed25519, Ed448 and then the three GOST OIDs. Any other OID
        // throws RuntimeException. Each branch reads the key from parsePrivateKey or from the raw
        // privateKey octets, and takes domain values from the algorithm parameters where the
        // algorithm has them.
        @JvmStatic
        @Throws(IOException::class)
        fun createKeyParams(info: PrivateKeyInfo): AsymmetricKeyParameter {
            val algorithmId = info.algorithm
            val oid = algorithmId.algorithm
            val isRsa = oid.sameAs(PkcsOids.RSA_ENCRYPTION)
            val result: AsymmetricKeyParameter
            // RSA OIDs skip this whole block and are handled in the else at the end.
            if (!isRsa && !oid.sameAs(PkcsOids.RSASSA_PSS) && !oid.sameAs(X509Oids.RSA)) {
                val isDh = oid.sameAs(PkcsOids.DH_KEY_AGREEMENT)
                val parameters = algorithmId.parameters
                if (isDh) {
                    val dhParameter = DhParameter.getInstance(parameters)
                    val privateValue = info.parsePrivateKey() as Asn1Int
                    val lengthField = dhParameter.privateValueLength
                    // privateValueLength is optional; when it is absent the domain gets a length
                    // of 0.
                    val length = if (lengthField != null) lengthField.positiveValue() else null
                    val lengthBits = length?.toInt() ?: 0
                    val domain = DhDomain(dhParameter.p.positiveValue(), dhParameter.g.positiveValue(), lengthBits)
                    val x = privateValue.value()
                    // x is set after construction, so the object is already the result before it
                    // holds the private value.
                    val dhParams = DhKeyParams(true, domain)
                    result = dhParams
                    dhParams.x = x
                } else if (oid.sameAs(ElGamalOids.ALGORITHM)) {
                    val elGamalParameter = ElGamalParameter.getInstance(parameters)
                    val x = (info.parsePrivateKey() as Asn1Int).value()
                    val domain = ElGamalParameters(elGamalParameter.p.positiveValue(), elGamalParameter.g.positiveValue())
                    result = ElGamalPrivateKeyParameters(x, domain)
                } else if (oid.sameAs(X9Oids.DSA)) {
                    val privateValue = info.parsePrivateKey() as Asn1Int
                    var domain: DSAParameters? = null
                    // DSA parameters are optional; without them the private key is built with a
                    // null domain.
                    if (parameters != null) {
                        val dsaParameter = DsaParameter.getInstance(parameters.toPrimitive())
                        domain = DSAParameters(
                            dsaParameter.p.positiveValue(),
                            dsaParameter.q.positiveValue(), dsaParameter.g.positiveValue()
                        )
                    }
                    result = DSAPrivateKeyParameters(privateValue.value(), domain)
                } else if (oid.sameAs(X9Oids.EC_PUBLIC_KEY)) {
                    // The curve field holds either a named-curve OID or explicit curve parameters.
                    val curveChoice = CurveParamsChoice.getInstance(parameters).value
                    val domain: ECDomainParameters
                    if (curveChoice is ObjectId) {
                        // Named curves are looked up in CurveRegistry first; if there is no entry,
                        // or the holder gives null, MessageBuilder.findCurve is asked with the
                        // same OID.
                        val holder = CurveRegistry.BY_OID.get(curveChoice) as CurveHolder?
                        val namedParams = holder?.parameters()
                        domain = NamedEcDomain(curveChoice, namedParams ?: MessageBuilder.findCurve(curveChoice))
                    } else {
                        val curveParams = CurveParams.getInstance(curveChoice)
                        val seed = ByteArrays.copy(curveParams.seed)
                        domain = ECDomainParameters(
                            curveParams.curve, curveParams.base.point(),
                            curveParams.order, curveParams.cofactor,
                            seed
                        )
                    }
                    // The parsed key may already be an EcPrivateKeyStructure or may come as a
                    // plain sequence, which is wrapped in a new structure so both forms are read
                    // the same way.
                    val primitive = info.parsePrivateKey()
                    val primitiveObject: Any? = primitive
                    val ecKey: EcPrivateKeyStructure?
                    if (primitiveObject is EcPrivateKeyStructure) {
                        ecKey = primitiveObject
                    } else if (primitive != null) {
                        val sequence = Asn1Sequence.getInstance(primitive)
                        val structure = EcPrivateKeyStructure()
                        structure.sequence = sequence
                        ecKey = structure
                    } else {
                        ecKey = null
                    }
                    // The private scalar is the octet string at index 1 of the sequence, read as
                    // an unsigned big-endian number: octets 01 00 give 256.
                    val octets = (ecKey!!.sequence.getObjectAt(1) as OctetString).octets
                    result = ECPrivateKeyParameters(BigInteger(1, octets), domain)
                } else {
                    val isX25519 = oid.sameAs(EdecOids.X25519)
                    val privateKey = info.privateKey
                    if (isX25519) {
                        val octets = privateKey.octets
                        // A raw privateKey of exactly 32 octets is used as the key itself; any
                        // other length is treated as an encoded OctetString and unwrapped through
                        // parsePrivateKey.
                        if (32 == octets.size) {
                            result = X25519PrivateKeyParameters(DerOctetString(octets, 0).octets)
                        } else {
                            result = X25519PrivateKeyParameters(OctetString.getInstance(info.parsePrivateKey()).octets)
                        }
                    } else if (oid.sameAs(EdecOids.X448)) {
                        // Same rule as X25519, but the raw length that is accepted directly is 56.
                        if (56 == privateKey.octets.size) {
                            val octets = info.privateKey.octets
                            result = X448PrivateKeyParameters(DerOctetString(octets, 0).octets)
                        } else {
                            result = X448PrivateKeyParameters(OctetString.getInstance(info.parsePrivateKey()).octets)
                        }
                    } else if (oid.sameAs(EdecOids.ED25519)) {
                        result = Ed25519PrivateKeyParameters(OctetString.getInstance(info.parsePrivateKey()).octets)
                    } else if (oid.sameAs(EdecOids.ED448)) {
                        val octets = OctetString.getInstance(info.parsePrivateKey()).octets
                        // Only 57 bytes are accepted; they are copied into a fresh array before
                        // the parameters are built.
                        if (octets.size != 57) {
                            throw IllegalArgumentException("'buf' must have length 57")
                        }
                        val keyData = ByteArray(57)
                        System.arraycopy(octets, 0, keyData, 0, 57)
                        result = Ed448PrivateKeyParameters(keyData)
                    } else {
                        // Only the three GOST OIDs reach the parsing below; any other OID stops
                        // here.
                        if (!oid.sameAs(GostOids.GOST_EC)
                            && !oid.sameAs(Gost2012Oids.GOST_2012_512)
                            && !oid.sameAs(Gost2012Oids.GOST_2012_256)
                        ) {
                            throw RuntimeException("algorithm identifier in private key not recognised")
                        }
                        val gostParams = GostKeyParams.getInstance(parameters)
                        val parametersPrimitive = parameters.toPrimitive()
                        val domain: GostEcDomain?
                        val privateValue: BigInteger
                        // Parameters that form a sequence of 2 or 3 elements are read as a
                        // reference to a parameter set; any other shape is read as a curve choice
                        // in the else branch.
                        if (parametersPrimitive is Asn1Sequence
                            && (Asn1Sequence.getInstance(parametersPrimitive).size() == 2
                                    || Asn1Sequence.getInstance(parametersPrimitive).size() == 3)
                        ) {
                            val paramSet = gostParams.publicKeyParamSet
                            // The curve comes from GostCurves, keyed by the public key parameter
                            // set OID; a missing entry leaves curveParams null inside the
                            // NamedEcDomain.
                            val holder = GostCurves.BY_OID.get(paramSet) as CurveHolder?
                            val curveParams = if (holder == null) null else holder.parameters()
                            val keyParamSet = gostParams.publicKeyParamSet
                            val named = NamedEcDomain(keyParamSet, curveParams)
                            domain = GostEcDomain(named, keyParamSet)
                            val length = privateKey.octets.size
                            // A raw key of 32 or 64 bytes is read directly; any other length is
                            // parsed, either as an integer or as an octet string that is then
                            // reversed.
                            if (length != 32 && length != 64) {
                                val keyPrimitive = info.parsePrivateKey()
                                if (keyPrimitive is Asn1Int) {
                                    privateValue = Asn1Int.getInstance(keyPrimitive).positiveValue()
                                } else {
                                    val encoded = OctetString.getInstance(keyPrimitive).octets
                                    var reversed: ByteArray? = null
                                    // reverse the byte order of the key
                                    if (encoded != null) {
                                        // Copies encoded[0] into the last slot and moves inward,
                                        // so bytes 01 02 03 become 03 02 01 and the value read is
                                        // 0x030201, not 0x010203.
                                        var index = encoded.size
                                        val bytes = ByteArray(index)
                                        var source = 0
                                        while (--index >= 0) {
                                            bytes[index] = encoded[source]
                                            source++
                                        }
                                        reversed = bytes
                                    }
                                    privateValue = BigInteger(1, reversed)
                                }
                            } else {
                                // For a raw 32 or 64 byte key the whole octet buffer is reversed
                                // the same way before it is read as an unsigned number.
                                val octets = info.privateKey.octets
                                val encoded = DerOctetString(octets, 0).octets
                                var reversed: ByteArray? = null
                                // reverse the byte order of the key
                                if (encoded != null) {
                                    var index = encoded.size
                                    val bytes = ByteArray(index)
                                    var source = 0
                                    while (--index >= 0) {
                                        bytes[index] = encoded[source]
                                        source++
                                    }
                                    reversed = bytes
                                }
                                privateValue = BigInteger(1, reversed)
                            }
                        } else {
                            // An OID gives a named curve through MessageBuilder.findCurve,
                            // Asn1Null leaves the domain null, and explicit parameters are named
                            // under the algorithm OID itself.
                            val curveChoice = CurveParamsChoice.getInstance(parameters).value
                            if (curveChoice is ObjectId) {
                                val curveOid = ObjectId.getInstance(curveChoice)
                                val curveParams = MessageBuilder.findCurve(curveOid)
                                val named = NamedEcDomain(curveOid, curveParams)
                                domain = GostEcDomain(named, gostParams.publicKeyParamSet)
                            } else if (curveChoice is Asn1Null) {
                                domain = null
                            } else {
                                val curveParams = CurveParams.getInstance(curveChoice)
                                val named = NamedEcDomain(oid, curveParams)
                                domain = GostEcDomain(named, gostParams.publicKeyParamSet)
                            }
                            val keyPrimitive = info.parsePrivateKey()
                            if (keyPrimitive is Asn1Int) {
                                privateValue = Asn1Int.getInstance(keyPrimitive).value()
                            } else {
                                // As in the EC branch, a plain sequence is wrapped so that the
                                // scalar can be read from index 1 in both cases.
                                val keyObject: Any? = keyPrimitive
                                val ecKey: EcPrivateKeyStructure?
                                if (keyObject is EcPrivateKeyStructure) {
                                    ecKey = keyObject
                                } else if (keyPrimitive != null) {
                                    val sequence = Asn1Sequence.getInstance(keyPrimitive)
                                    val structure = EcPrivateKeyStructure()
                                    structure.sequence = sequence
                                    ecKey = structure
                                } else {
                                    ecKey = null
                                }
                                val octets = (ecKey!!.sequence.getObjectAt(1) as OctetString).octets
                                privateValue = BigInteger(1, octets)
                            }
                        }
                        // The chosen domain, which can be null on the Asn1Null path, is wrapped in
                        // GostEcDomain together with the public key parameter set.
                        result = ECPrivateKeyParameters(privateValue, GostEcDomain(domain, gostParams.publicKeyParamSet))
                    }
                }
            } else {
                // RSA: a parsed RsaPrivateKeyStructure is used as it is; a plain sequence is read
                // element by element into a new structure.
                val primitive = info.parsePrivateKey()
                val primitiveObject: Any? = primitive
                var rsaKey: RsaPrivateKeyStructure? = null
                if (primitiveObject is RsaPrivateKeyStructure) {
                    rsaKey = primitiveObject
                } else if (primitive != null) {
                    val sequence = Asn1Sequence.getInstance(primitive)
                    val structure = RsaPrivateKeyStructure()
                    structure.otherPrimeInfos = null
                    val elements = sequence.objects()
                    // Elements are read in a fixed order: version, modulus, public exponent,
                    // private exponent, two primes, two exponents and the coefficient; a tenth
                    // element, if there is one, is kept as otherPrimeInfos.
                    val version = elements.nextElement() as Asn1Int
                    val versionNumber = version.intValueExact()
                    // Only versions 0 and 1 pass; any other value throws before the remaining
                    // fields are read.
                    if (versionNumber < 0 || versionNumber > 1) {
                        throw IllegalArgumentException("wrong version for RSA private key")
                    }
                    structure.version = version.value()
                    structure.modulus = (elements.nextElement() as Asn1Int).value()
                    structure.publicExponent = (elements.nextElement() as Asn1Int).value()
                    structure.privateExponent = (elements.nextElement() as Asn1Int).value()
                    structure.prime1 = (elements.nextElement() as Asn1Int).value()
                    structure.prime2 = (elements.nextElement() as Asn1Int).value()
                    structure.exponent1 = (elements.nextElement() as Asn1Int).value()
                    structure.exponent2 = (elements.nextElement() as Asn1Int).value()
                    structure.coefficient = (elements.nextElement() as Asn1Int).value()
                    if (elements.hasMoreElements()) {
                        structure.otherPrimeInfos = elements.nextElement() as Asn1Sequence
                    }
                    rsaKey = structure
                }
                // Only the eight CRT numbers go into the result; version and otherPrimeInfos stay
                // on the structure.
                result = RSAPrivateCrtKeyParameters(
                    rsaKey!!.modulus, rsaKey.publicExponent,
                    rsaKey.privateExponent, rsaKey.prime1,
                    rsaKey.prime2, rsaKey.exponent1,
                    rsaKey.exponent2,
                    rsaKey.coefficient
                )
            }
            return result
        }

        // Looks up the named curve of an EC public key packet, first in the registry and then
        // through MessageBuilder.findCurve. It builds a NamedEcDomain from the curve, base point,
        // order and cofactor with no seed, and stores the OID in name afterwards so the domain
        // keeps its curve identity. The ECDH and ECDSA branches of both packet conversion methods
        // rely on it.
        @JvmStatic
        fun getDomainParams(key: packet.EcPublicKey): NamedEcDomain {
            val curveOid = key.curveOid
            val holder = CurveRegistry.BY_OID.get(curveOid) as CurveHolder?
            val curveParams = holder?.parameters() ?: MessageBuilder.findCurve(curveOid)
            val domain = NamedEcDomain(
                curveParams!!.curve, curveParams.base.point(),
                curveParams.order, curveParams.cofactor, null
            )
            domain.name = curveOid
            return domain
        }

        // Converts a packet public key by algorithm code, going by the type each branch casts to:
        // 1, 2 and 3 as RSA, 16 and 20 as ElGamal, 17 as DSA, 18 as ECDH, 19 as ECDSA and 22 as
        // EdDSA. Any other code throws PgpException. A PgpException passes through unchanged; any
        // other exception, including a failed cast when the key data does not match the code, is
        // wrapped in a new PgpException.
        @JvmStatic
        fun createPublicKeyParams(key: PublicKeyHolder): AsymmetricKeyParameter {
            val publicPacket = key.publicKeyPacket
            return try {
                val algorithm = publicPacket.algorithm
                val publicData = publicPacket.key
                if (algorithm == 1 || algorithm == 2 || algorithm == 3) {
                    val rsaKey = publicData as RsaPublicKey
                    // Only the modulus and public exponent are used for an RSA public key.
                    return RsaParams(rsaKey.modulus.value, rsaKey.publicExponent.value, false)
                }
                // Code 22 skips the when and reaches the EdDSA code after it; every branch of the
                // when returns or throws, so no other code gets there.
                if (algorithm != 22) {
                    when (algorithm) {
                        16, 20 -> {
                            val elGamalKey = publicData as ElGamalPublicKey
                            return ElGamalPublicKeyParameters(
                                elGamalKey.y.value,
                                ElGamalParameters(elGamalKey.p.value, elGamalKey.g.value)
                            )
                        }
                        17 -> {
                            val dsaKey = publicData as DsaPublicKey
                            return DSAPublicKeyParameters(
                                dsaKey.y.value,
                                DSAParameters(dsaKey.p.value, dsaKey.q.value, dsaKey.g.value)
                            )
                        }
                        18 -> {
                            val ecdhKey = publicData as EcdhPublicKey
                            // Curve25519 ECDH keys do not use the EC domain: the encoded point
                            // must start with byte 64, which is dropped, and the remaining bytes
                            // go to the X25519 converter inside a PublicKeyInfo. A 64 followed by
                            // 32 key bytes leaves those 32 bytes.
                            if (ecdhKey.curveOid.sameAs(CryptlibOids.CURVE25519)) {
                                val encoded = BigIntegerBytes.toUnsigned(ecdhKey.encodedPoint)
                                if (encoded.size < 1 || 64 != encoded[0].toInt()) {
                                    throw IllegalArgumentException("Invalid Curve25519 public key")
                                }
                                return createFromPublicKeyInfo(
                                    PublicKeyInfo(AlgorithmId(EdecOids.X25519), ByteArrays.copyRange(encoded, 1, encoded.size))
                                )
                            }
                            // Other ECDH curves decode the point on the named curve's domain.
                            val domain = getDomainParams(ecdhKey)
                            val encoded = BigIntegerBytes.toUnsigned(ecdhKey.encodedPoint)
                            val point = domain.curve.decodePoint(encoded)
                            return ECPublicKeyParameters(point, domain)
                        }
                        19 -> {
                            val ecdsaKey = publicData as EcdsaPublicKey
                            val domain = getDomainParams(ecdsaKey)
                            val encoded = BigIntegerBytes.toUnsigned(ecdsaKey.encodedPoint)
                            val point = domain.curve.decodePoint(encoded)
                            return ECPublicKeyParameters(point, domain)
                        }
                        else -> {
                            throw PgpException("unknown public key algorithm encountered")
                        }
                    }
                }
                val edKey = publicData as EdDsaPublicKey
                val encoded = BigIntegerBytes.toUnsigned(edKey.encodedPoint)
                if (encoded.size < 1) {
                    throw IllegalArgumentException("Invalid EdDSA public key")
                }
                val prefix = encoded[0]
                val curveOid = edKey.curveOid
                // A leading 64 on any curve other than Ed448 is taken as Ed25519 and dropped
                // before conversion.
                if (prefix.toInt() == 64 && !curveOid.sameAs(EdecOids.ED448)) {
                    return createFromPublicKeyInfo(
                        PublicKeyInfo(AlgorithmId(EdecOids.ED25519), ByteArrays.copyRange(encoded, 1, encoded.size))
                    )
                }
                val ed448 = EdecOids.ED448
                // Without that prefix only Ed448 is accepted; anything else is rejected.
                if (!curveOid.sameAs(ed448)) {
                    throw IllegalArgumentException("Invalid EdDSA public key")
                }
                // For Ed448 the full encoding, first byte included, goes to the converter, and
                // this last expression of the try is the value returned.
                createFromPublicKeyInfo(PublicKeyInfo(AlgorithmId(ed448), encoded))
            } catch (e: PgpException) {
                throw e
            } catch (e: Exception) {
                throw PgpException("exception constructing public key", e)
            }
        }

        // Finds a converter for the algorithm OID in PublicKeyFactory.CONVERTERS and lets it build
        // the parameters from the whole PublicKeyInfo. An unknown OID raises an IOException that
        // names it, and createPublicKeyParams wraps that in a PgpException.
        @JvmStatic
        @Throws(IOException::class)
        fun createFromPublicKeyInfo(info: PublicKeyInfo): AsymmetricKeyParameter {
            val map = PublicKeyFactory.CONVERTERS
            val id = info.algorithm
            val alg = map.get(id.algorithm)
            if (null == alg) {
                throw IOException(
                    "algorithm identifier in public key not recognised: " + id.algorithm
                )
            }
            return alg.convert(info)
        }

        // Maps an access type string to a Badge by exact, case-sensitive match; null, an empty
        // string and any other text, such as "PayMail", give Badge.NONE.
        @JvmStatic
        fun parseAccessType(type: String?): Badge {
            return when (type) {
                "paymail" -> {
                    Badge.PAY_MAIL
                }
                "paywall" -> {
                    Badge.PAY_WALL
                }
                "community" -> {
                    Badge.COMMUNITY
                }
                "eaaw" -> {
                    Badge.EMAIL_AS_A_WALLET
                }
                else -> {
                    Badge.NONE
                }
            }
        }

        // Combines four parts with multiplier 31: the hash of the serial name, the content hash of
        // typeParams, a hash over the element serial names and a hash over the element kinds.
        // contentHashCode makes equal parameter arrays hash alike whatever their identity. Null
        // names or kinds count as 0, and a descriptor with no elements leaves both element hashes
        // at 1. Each pass uses its own ElementIterator, so both start at the first element. Int
        // overflow wraps silently.
        @JvmStatic
        fun TypeDescriptor.typeHashCode(typeParams: Array<TypeDescriptor>): Int {
            var hash = serialName().hashCode()
            hash = hash * 31 + typeParams.contentHashCode()

            val names = ElementIterator(this)
            var namesHash = 1
            while (names.hasNext()) {
                val name = (names.next() as TypeDescriptor).serialName()
                namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
            }

            val kinds = ElementIterator(this)
            var kindsHash = 1
            while (kinds.hasNext()) {
                val kind = (kinds.next() as TypeDescriptor).kind()
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }

            return (hash * 31 + namesHash) * 31 + kindsHash
        }

        // Concatenates the method name, the ReflectClasses.desc of each parameter type joined with
        // no separator inside parentheses, and the descriptor of the return type; a method with no
        // parameters gets "()" between the name and the return descriptor.
        @JvmStatic
        fun methodSignature(method: Method): String {
            val name = method.name
            val list = method.parameterTypes
            val parameters = list.joinToString(separator = "", prefix = "(", postfix = ")",
                transform = { ReflectClasses.desc(it) })
            return name + parameters + ReflectClasses.desc(method.returnType)
        }

        // Builds private key parameters from a key holder using the same algorithm codes as
        // createPublicKeyParams. The public packet supplies the domain values (p, q, g, curve OID,
        // public exponent) and the secret data supplies the private values. The two holder fields
        // are cast before the try, so a wrong type there throws ClassCastException directly
        // instead of a PgpException.
        @JvmStatic
        fun createPrivateKeyParams(key: PrivateKeyHolder): AsymmetricKeyParameter {
            val publicPacket = key.publicKeyPacket as PublicKeyPacket
            val secret = key.privateKeyData as SecretKeyData
            return try {
                val algorithm = publicPacket.algorithm
                val publicData = publicPacket.key
                if (algorithm != 1 && algorithm != 2 && algorithm != 3) {
                    if (algorithm != 22) {
                        when (algorithm) {
                            16, 20 -> {
                                val elGamalKey = publicData as ElGamalPublicKey
                                val x = (secret as ElGamalSecretKey).x.value
                                return ElGamalPrivateKeyParameters(
                                    x,
                                    ElGamalParameters(elGamalKey.p.value, elGamalKey.g.value)
                                )
                            }
                            17 -> {
                                val dsaKey = publicData as DsaPublicKey
                                val x = (secret as DsaSecretKey).x.value
                                return DSAPrivateKeyParameters(
                                    x,
                                    DSAParameters(dsaKey.p.value, dsaKey.q.value, dsaKey.g.value)
                                )
                            }
                            18 -> {
                                val ecdhKey = publicData as EcdhPublicKey
                                val ecSecret = secret as EcSecretKey

                                // Curve25519 ECDH secrets are byte-reversed and sent through
                                // createKeyParams as an X25519 PrivateKeyInfo instead of being
                                // used on the EC domain.
                                if (CryptlibOids.CURVE25519.sameAs(ecdhKey.curveOid)) {
                                    val algorithmId = AlgorithmId(EdecOids.X25519)
                                    val bytes = BigIntegerBytes.toUnsigned(ecSecret.x.value)
                                    // reverse the byte order of the secret
                                    var end = bytes.size - 1
                                    var start = 0
                                    // Swaps from both ends in place: 01 02 03 04 becomes 04 03 02
                                    // 01, and with an odd length the middle byte stays;
                                    // createKeyParams uses the result directly only when it is
                                    // exactly 32 bytes long.
                                    while (start < end) {
                                        val swap = bytes[start]
                                        bytes[start] = bytes[end]
                                        bytes[end] = swap
                                        end--
                                        start++
                                    }
                                    return createKeyParams(
                                        PrivateKeyInfo(algorithmId, DerOctetString(bytes, 0), null, null)
                                    )
                                }

                                // Other ECDH curves, like ECDSA below, pair x with the named curve
                                // domain from getDomainParams.
                                val domain = getDomainParams(ecdhKey)
                                return ECPrivateKeyParameters(ecSecret.x.value, domain)
                            }
                            19 -> {
                                val ecdsaKey = publicData as EcdsaPublicKey
                                val ecSecret = secret as EcSecretKey
                                val domain = getDomainParams(ecdsaKey)
                                return ECPrivateKeyParameters(ecSecret.x.value, domain)
                            }
                            else -> {
                                throw PgpException("unknown public key algorithm encountered")
                            }
                        }
                    }
                    // Only code 22 gets here; the curve OID from the public packet chooses between
                    // the Ed448 and Ed25519 encodings.
                    val edSecret = secret as EdSecretKey
                    val curveOid = (publicData as EdDsaPublicKey).curveOid
                    val ed448 = EdecOids.ED448
                    if (curveOid.sameAs(ed448)) {
                        // Asks for a 57-byte encoding, the exact length the Ed448 branch of
                        // createKeyParams requires.
                        val bytes = BigIntegerBytes.toUnsignedFixed(edSecret.x.value, 57)
                        return createKeyParams(
                            PrivateKeyInfo(AlgorithmId(ed448), DerOctetString(bytes, 0), null, null)
                        )
                    }
                    val ed25519 = EdecOids.ED25519
                    // Every curve OID other than Ed448 is treated as Ed25519 with a 32-byte
                    // encoding; the OID is not checked further.
                    val bytes = BigIntegerBytes.toUnsignedFixed(edSecret.x.value, 32)
                    return createKeyParams(
                        PrivateKeyInfo(AlgorithmId(ed25519), DerOctetString(bytes, 0), null, null)
                    )
                }
                // The modulus is computed as prime1 times prime2, for example 11 and 13 give 143,
                // instead of being read from the public packet; only the public exponent comes
                // from the public packet.
                val rsaPublic = publicData as RsaPublicKey
                val rsaSecret = secret as RsaSecretKey
                val prime1 = rsaSecret.prime1
                val prime2 = rsaSecret.prime2
                val modulus = prime1.value.multiply(prime2.value)
                RSAPrivateCrtKeyParameters(
                    modulus,
                    rsaPublic.publicExponent.value,
                    rsaSecret.privateExponent.value,
                    prime1.value,
                    prime2.value, rsaSecret.exponent1, rsaSecret.exponent2,
                    rsaSecret.coefficient
                )
            } catch (e: PgpException) {
                throw e
            } catch (e: Exception) {
                throw PgpException("Exception constructing key", e)
            }
        }

        // Adds a graphics layer only when elevation is above 0 or clip is true, and otherwise
        // returns the modifier unchanged. Float.compareTo ranks NaN above every number, so a NaN
        // elevation also adds the layer. The same default shadow color fills both color arguments
        // of ShadowLayerBlock, and the layer is attached through Inspection.wrap with NO_INFO.
        @JvmStatic
        fun withBorder(modifier: Modifier, elevation: Float, shape: LayerShape?, clip: Boolean): Modifier {
            val shadowColor = LayerColors.DEFAULT_SHADOW
            return if (elevation.compareTo(0f) > 0 || clip)
                Inspection.wrap(
                    modifier, Inspection.NO_INFO,
                    Modifier.graphicsLayer(
                        ShadowLayerBlock(elevation, shape, clip, shadowColor, shadowColor)
                    )
                )
            else modifier
        }

        // Scans the array in order and returns the first annotation whose class resolves, through
        // ReflectClasses.classId, to the given qualified name, wrapped as a JavaAnnotation; later
        // matches are ignored, and an empty array or no match gives null.
        @JvmStatic
        fun Array<Annotation>.findAnnotation(fqName: QualifiedName): JavaAnnotation? {
            val length = this.size
            var i = 0
            while (i < length) {
                val annotation = this[i]
                i += 1
                if (ReflectClasses.classId(annotation.annotationClass.java).asFqName() == fqName) {
                    return JavaAnnotation(annotation)
                }
            }
            return null
        }

        // Wraps every annotation in array order into a list sized to the array up front; an empty
        // array gives an empty list.
        @JvmStatic
        fun Array<Annotation>.withAnnotation(): ArrayList<JavaAnnotation> {
            val arrayList = ArrayList<JavaAnnotation>(this.size)
            var i = 0
            val length = this.size
            while (i < length) {
                val annotation = this[i]
                i += 1
                arrayList.add(JavaAnnotation(annotation))
            }
            return arrayList
        }

        // Parses s in base 36 and returns its bytes, with one zero byte added in front for each
        // leading '0' character so leading zeros survive. "00z" is 35, giving [0x23], and the two
        // leading zeros make [0, 0, 0x23]. The input "0" gives [0, 0], because toByteArray of zero
        // is already [0]. toByteArray uses two's complement, so "3k" (128) comes back as [0, 0x80]
        // with a sign byte. An empty string or a non-base-36 character makes BigInteger throw
        // NumberFormatException.
        @JvmStatic
        fun fromBase36Bytes(s: String): ByteArray {
            val bInteger = BigInteger(s, 36)
            val byteArray = bInteger.toByteArray()
            // each leading '0' digit becomes a leading zero byte
            var start = 0
            while (start < s.length && s[start] == '0') {
                start += 1
            }
            val bytes = ByteArray(byteArray.size + start)
            System.arraycopy(byteArray, 0, bytes, start, byteArray.size)
            return bytes
        }

        @JvmStatic
        fun getAdjustedLineIndex(layout: Layout, offset: Int, upstream: Boolean): Int {
            if (offset <= 0) {
                return 0
            }
            if (offset >= layout.text.length) {
                return layout.lineCount - 1
            }
            var offsetToLineIndex = layout.getLineForOffset(offset)
            val startIndex = layout.getLineStart(offsetToLineIndex)
            val endIndex = layout.getLineEnd(offsetToLineIndex)
            if (startIndex != offset && endIndex != offset) {
                return offsetToLineIndex
            }
            if (startIndex == offset) {
                if (upstream) {
                    offsetToLineIndex--
                }
            } else if (!upstream) {
                // Reached only when the offset equals the line's end and not its start, with
                // upstream false.
                offsetToLineIndex++
            }
            return offsetToLineIndex
        }
    }
}
