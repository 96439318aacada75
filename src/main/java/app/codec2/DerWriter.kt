/*
 * Writes ASN.1 DER-style bytes to the OutputStream held in `out`. Objects encode themselves by
 * calling back into writeByte, writeLength, writeTagWithNumber and the other writers. The
 * companion's sizeOf helpers compute how many bytes those writers will emit, so lengths can be
 * known before writing. `out` is untyped, and toKeyInfo instead treats it as a SimpleDateFormat,
 * so one instance serves only one of these roles.
 */
package app.codec2

import api.DocumentInfoResponse
import api.KeyDetailResponse
import mapper.toAssuranceSignature
import model.AlgorithmDetails
import model.ChildKey
import model.DocumentInfo
import model.KeyInfo
import model.ParentSignature
import model.RootKeyInfo
import java.io.IOException
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat

@Suppress("MemberVisibilityCanBePrivate", "unused")
open class DerWriter(
    @JvmField var out: Any?
) {
    constructor() : this(null)

    /**
     * Passes true as encode's second argument; the object writes its own bytes through this
     * writer.
     */
    @Throws(IOException::class)
    fun writeObject(obj: AsnPrimitive) {
        obj.encode(this, true)
    }

    @Throws(IOException::class)
    fun writeObjects(objs: Array<AsnPrimitive>) {
        objs.forEach { it.encode(this, true) }
    }

    @Throws(IOException::class)
    fun writeByte(b: Int) {
        (out as OutputStream).write(b)
    }

    @Throws(IOException::class)
    fun writeBytes(b: ByteArray, off: Int, length: Int) {
        (out as OutputStream).write(b, off, length)
    }

    @Throws(IOException::class)
    fun writeLength(length: Int) {
        // Lengths below 128 use the short form, a single byte.
        if (length < 128) {
            writeByte(length)
        } else {
            // Long form: the length bytes are preceded by a count byte with the high bit set.
            var size = 5
            val bytes = ByteArray(size)
            var remaining = length
            do {
                bytes[--size] = remaining.toByte()
                remaining = remaining ushr 8
            } while (remaining != 0)
            val sections = 5 - size
            bytes[--size] = (0x80 or sections).toByte()
            writeBytes(bytes, size, sections + 1)
        }
    }

    @Throws(IOException::class)
    fun writeElements(objs: Array<AsnEncodable>) {
        objs.forEach { it.toAsnPrimitive().encode(this, true) }
    }

    @Throws(IOException::class)
    fun writeTagIfNeeded(tag: Int, withTag: Boolean) {
        if (withTag) {
            writeByte(tag)
        }
    }

    @Throws(IOException::class)
    fun writeTaggedBytes(tag: Int, withTag: Boolean, bytes: ByteArray) {
        writeTagIfNeeded(tag, withTag)
        writeLength(bytes.size)
        writeBytes(bytes, 0, bytes.size)
    }

    @Throws(IOException::class)
    fun writeTagWithNumber(tag: Int, num: Int) {
        if (num < 31) {
            writeByte(tag or num)
        } else {
            var pos = 5
            val bytes = ByteArray(6)
            bytes[pos] = (num and 0x7f).toByte()
            var remaining = num
            while (remaining > 127) {
                remaining = remaining ushr 7
                pos--
                bytes[pos] = (0x80 or (remaining and 0x7F)).toByte()
            }
            bytes[--pos] = (tag or 0x1f).toByte()
            writeBytes(bytes, pos, (6 - pos))
        }
    }

    @Throws(IOException::class)
    fun writeIndefinite(withTag: Boolean, tag: Int, objs: Array<AsnEncodable>) {
        writeTagIfNeeded(tag, withTag)
        writeByte(0x80)
        writeElements(objs)
        writeByte(0)
        writeByte(0)
    }

    /**
     * Both factories wrap the same underlying stream, so their output is interleaved with this
     * writer's.
     */
    open fun createTagWriter(): TagWriter =
        TagWriter(out as OutputStream)

    open fun createBufferedWriter(): BufferedDerWriter =
        BufferedDerWriter(out as OutputStream)

    /**
     * Parsing the expiration date can throw ParseException. Null addedTxs and commitmentUpgrades
     * become empty lists. hasChildKeys is derived from childKeys, while pendingTxs and
     * isSameAsParent are always set to empty and false.
     */
    @Throws(ParseException::class)
    fun toKeyInfo(detail: KeyDetailResponse): KeyInfo = KeyInfo(
        version = detail.version,
        algorithmDetails = detail.algorithmDetails.let {
            AlgorithmDetails(it.name, it.parameters)
        },
        expirationDate = (out as SimpleDateFormat).parse(detail.expirationDate)!!,
        clarificationsUntil = detail.clarificationsUntil,
        refreshAt = detail.refreshAt,
        refreshedKeyHash = detail.refreshedKeyHash,
        rootKeyInfo = RootKeyInfo(
            signature = detail.rootKeyInfo.signature,
            parentSignatures = detail.rootKeyInfo.parentSignatures.map {
                ParentSignature(it.keyId, it.signature)
            }
        ),
        issuedAt = detail.issuedAt,
        chainLength = detail.chainLength,
        mainDocument = toDocumentInfo(detail.mainDocument),
        publicKey = detail.publicKey,
        signature = detail.signature,
        encoding = detail.encoding,
        endorsement = detail.endorsement,
        commitments = detail.commitments,
        iv = detail.iv,
        encryptionAlgorithm = detail.encryptionAlgorithm,
        encryptedSk = detail.encryptedSk,
        skHash = detail.skHash,
        deauthorizationMessageChain = detail.deauthorizationMessageChain,
        assuranceSignature = detail.assuranceSignature.toAssuranceSignature(),
        addedTxs = detail.addedTxs?.map { toDocumentInfo(it) }.orEmpty(),
        commitmentUpgrades = detail.commitmentUpgrades?.map { toDocumentInfo(it) }.orEmpty(),
        upgradedKeyHash = detail.upgradedKeyHash,
        childKeys = detail.childKeys.map {
            ChildKey(
                chainLength = it.chainLength,
                encryptionAlgorithm = it.encryptionAlgorithm,
                encryptedSk = it.encryptedSk,
                signingCommitment = it.signingCommitment,
                encryptionCommitment = it.encryptionCommitment,
                valueCommitment = it.valueCommitment,
                splitId = it.splitId,
                encodedOverlappingSplitIds = it.encodedOverlappingSplitIds,
                peers = it.peers,
            )
        },
        hasChildKeys = detail.childKeys.isNotEmpty(),
        pendingTxs = emptyList(),
        isSameAsParent = false
    )

    companion object {
        @JvmStatic
        fun sizeOfLength(length: Int): Int = when {
            length < 128 -> 1
            else -> {
                var res = 2
                var acc = length
                while (true) {
                    acc = acc ushr 8
                    if (acc == 0) break else res++
                }
                res
            }
        }

        @JvmStatic
        fun sizeOfTagNumber(tagNo: Int): Int = when {
            tagNo < 31 -> 1
            else -> {
                var res = 2
                var acc = tagNo
                while (true) {
                    acc = acc ushr 7
                    if (acc == 0) break else res++
                }
                res
            }
        }

        @JvmStatic
        fun sizeOfTaggedLength(length: Int, withTag: Boolean): Int {
            return (length + (if (withTag) 1 else 0) + sizeOfLength(length))
        }

        @JvmStatic
        fun toDocumentInfo(value: DocumentInfoResponse): DocumentInfo =
            DocumentInfo(value.name.orEmpty(), value.hash)
    }
}
