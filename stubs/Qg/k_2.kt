// Stand-in: the OpenPGP library's OpenPgpMessageInputStream under its shrunk name: reads a message's
// plaintext (decrypting with the options' keys, unpacking compression and literal data) through
// BouncyCastle; c_2 is the message type.
package Qg

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import org.bouncycastle.bcpg.ArmoredInputStream
import org.bouncycastle.openpgp.PGPCompressedData
import org.bouncycastle.openpgp.PGPEncryptedDataList
import org.bouncycastle.openpgp.PGPLiteralData
import org.bouncycastle.openpgp.PGPObjectFactory
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory

class k_2(
    type: c_2,
    input: InputStream,
    private val options: a_2,
    @Suppress("UNUSED_PARAMETER") layer: g_2,
    @Suppress("UNUSED_PARAMETER") policy: ah.a_2?,
) : InputStream() {

    enum class c_2 { non_openpgp, standard, cleartext_signed }

    private val plaintext: InputStream = when (type) {
        c_2.non_openpgp -> input
        c_2.cleartext_signed -> ByteArrayInputStream(readClearText(input as ArmoredInputStream))
        c_2.standard -> ByteArrayInputStream(readMessage(PGPUtil.getDecoderStream(input)))
    }

    override fun read(): Int = plaintext.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = plaintext.read(b, off, len)

    override fun close() = plaintext.close()

    /** The signed text of a cleartext-signed message (the signature that follows is not checked). */
    private fun readClearText(armored: ArmoredInputStream): ByteArray {
        val out = ByteArrayOutputStream()
        while (armored.isClearText) {
            val ch = armored.read()
            if (ch < 0) break
            if (armored.isClearText) out.write(ch)
        }
        return out.toByteArray()
    }

    /** The literal data of a (possibly encrypted, compressed or signed) OpenPGP message. */
    private fun readMessage(stream: InputStream): ByteArray {
        val objects = PGPObjectFactory(stream, BcKeyFingerprintCalculator())
        for (item in objects) {
            when (item) {
                is PGPEncryptedDataList -> return readMessage(decrypt(item))
                is PGPCompressedData -> return readMessage(item.dataStream)
                is PGPLiteralData -> return item.inputStream.readBytes()
                else -> Unit // markers, one-pass signatures and signatures carry no text
            }
        }
        throw IOException("No literal data in the message")
    }

    private fun decrypt(list: PGPEncryptedDataList): InputStream {
        for (data in list.encryptedDataObjects) {
            if (data !is PGPPublicKeyEncryptedData) continue
            for ((ring, protector) in options.e) {
                val secretKey = ring.getSecretKey(data.keyID) ?: continue
                val privateKey = protector.unlock(secretKey) ?: continue
                val plain = data.getDataStream(BcPublicKeyDataDecryptorFactory(privateKey))
                val bytes = plain.readBytes()
                if (data.isIntegrityProtected && !data.verify()) throw IOException("Message integrity check failed")
                return ByteArrayInputStream(bytes)
            }
        }
        throw IOException("No key to decrypt the message")
    }
}
