/*
 * Turns a raw email string into body text and a list of attachments, decrypting it first when it
 * holds an OpenPGP message. decryptOrParse is the entry point: plain text goes straight to
 * parseEmail, while an armored message is tried against each non-empty private key through
 * decryptAndParse. decryptAndParse reads a secret key ring from the key text, decrypts the message
 * bytes and passes the resulting UTF-8 text to parseEmail. parseEmail builds a MIME message, takes
 * its body from a recursive walk that prefers text/html parts over text/plain, and hands the parts
 * marked as attachments to the attachment store.
 */
package mail.data

import timber.log.Timber
import Af.A_2
import app.codec2.DerWriter
import domain.Attachment
import app.pgp.keys.KeyRepository
import app.mail.model.RawAttachment
import javax.inject.Inject
import javax.mail.Session
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import kotlinx.coroutines.CoroutineDispatcher
import store.AttachmentStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Properties
import org.bouncycastle.bcpg.BCPGInputStream
import org.bouncycastle.openpgp.PGPMarker
import org.bouncycastle.openpgp.PGPSecretKeyRing
import org.bouncycastle.util.encoders.Base64
import org.bouncycastle.util.encoders.DecoderException

/**
 * The key repository is used only for getPrivateKeys, and the attachment store only for label.
 */
class EmailDecryptionService @Inject constructor(
    private val httpClient: KeyRepository,
    private val attachmentMapper: AttachmentStore,
    val dispatcher: CoroutineDispatcher,
    private val scope: DerWriter
) {
    /**
     * Both strings are encoded as UTF-8 and read as streams; any exception thrown here reaches
     * decryptOrParse, which then moves on to the next key.
     */
    private suspend fun decryptAndParse(encryptedContent: String, privateKey: String): ParsedResult{
        val encryptedMessage: InputStream = ByteArrayInputStream(encryptedContent.toByteArray(Charsets.UTF_8))
        val secretKeyData: InputStream = ByteArrayInputStream(privateKey.toByteArray(Charsets.UTF_8))

        // Unwrap the ASCII armor of the key, if there is one
        val rawInputStream = Qg.j_2(secretKeyData)
        var data: InputStream = rawInputStream
        // When the c flag is false, the key bytes reach the packet reader unchanged.
        if (rawInputStream.c) {
            data = dh.b_2.a(data)
            // The mark and reset calls below need mark support, so a stream without it is wrapped
            // first.
            if (!data.markSupported()) {
                data = A_2.c_2(data)
            }
            // The mark allows up to 60 bytes of read-ahead, and the probe below reads at most 59
            // bytes after the first one, so the reset stays valid.
            data.mark(60)
            val first = data.read()
            // A first byte with its top bit set, such as 200, keeps the data as it is after
            // rewinding; an ASCII character never has that bit.
            if ((first and 0x80) != 0) {
                data.reset()
            } else if (A_2.a(first)) {
                val buf = ByteArray(60)
                buf[0] = first.toByte()
                var count = 1
                var index = 1
                var base64Only = true
                // The loop stops after 60 counted bytes, at end of input, or at the first byte
                // that fails the A_2.a test.
                while (count != 60) {
                    val ch = data.read()
                    if (ch < 0) {
                        break
                    }
                    if (!A_2.a(ch)) {
                        base64Only = false
                        break
                    }
                    // Bytes 10 and 13 (line feed and carriage return) raise count but are not
                    // stored, so index can trail count and buf holds the sample without line
                    // breaks.
                    if (ch != 10 && ch != 13) {
                        buf[index] = ch.toByte()
                        index++
                    }
                    count++
                }
                // Rewinding here means the wrapper built next starts from the first byte, not from
                // where the probe stopped.
                data.reset()
                // Fewer than 4 bytes, or any byte that fails the test, picks Se.c_2 with true
                // without decoding anything; for example, an input of only 3 bytes ends with count
                // 3.
                if (!base64Only || count < 4) {
                    data = Se.c_2(data, true)
                } else {
                    // The first 8 stored characters are decoded; 8 Base64 characters give 6 bytes,
                    // and a set top bit in the first of them selects false, otherwise true.
                    val firstBlock = ByteArray(8)
                    System.arraycopy(buf, 0, firstBlock, 0, 8)
                    data = try {
                        if ((Base64.decode(firstBlock)[0].toInt() and 0x80) != 0) {
                            Se.c_2(data, false)
                        } else {
                            Se.c_2(data, true)
                        }
                    } catch (e: DecoderException) {
                        // A decoding failure surfaces as an IOException carrying the same message.
                        throw IOException(e.message)
                    }
                }
            } else {
                // A first byte that neither has its top bit set nor passes the test is rewound and
                // wrapped with true.
                data.reset()
                data = Se.c_2(data, true)
            }
        }

        val decoderFeatures = A2.f_2(2)
        val decodingContext: Af.j_2 = Bf.a_2()
        decodingContext.a = BCPGInputStream.wrap(data)
        decodingContext.b = decoderFeatures

        var secretKeyRing: PGPSecretKeyRing? = null
        try {
            val decoderGenerator = Af.j_2.a(decodingContext)
            // At most 10000 objects are examined; when the counter already reads 10000 as the next
            // object arrives, an IOException ends the search.
            var iterationCount = 0
            while (decoderGenerator.hasNext()) {
                val nextInput = decoderGenerator.next()
                if (iterationCount++ >= 10000) {
                    throw IOException("Loop exceeded max iteration count.")
                }
                // The first object that is a PGPSecretKeyRing but not a PGPMarker is used. The remaining key
                // input is read to the end before leaving the loop.
                if (nextInput !is PGPMarker && nextInput is PGPSecretKeyRing) {
                    val buf = ByteArray(4096)
                    while (data.read(buf, 0, buf.size) >= 0) {
                        // drain the rest of the key input
                    }
                    secretKeyRing = nextInput
                    break
                }
            }
        } catch (e: Af.r_2) {
            throw e.a!!
        }
        // When no key ring was found, this throws a NullPointerException, which decryptOrParse
        // records as a failed key.
        val secretKey = secretKeyRing!!
        val informant = Yg.b_2()
        val verificationContext = Qg.a_2()
        // The key ring is put into the context's e map, paired with the Yg.b_2 result, before any
        // message byte is read.
        verificationContext.e.put(secretKey, informant)

        // Lazily create the shared instance
        var cryptoPrimitiveFactory = ah.a_2.h
        // The field is read again inside the lock, so two threads that both saw null create only
        // one instance, and later calls skip the lock.
        if (cryptoPrimitiveFactory == null) {
            synchronized(ah.a_2.g) {
                cryptoPrimitiveFactory = ah.a_2.h
                if (cryptoPrimitiveFactory == null) {
                    cryptoPrimitiveFactory = ah.a_2()
                    ah.a_2.h = cryptoPrimitiveFactory
                }
            }
        }
        val signatureVerificationBuffer = Qg.g_2(0)
        val messageStream = Qg.j_2(encryptedMessage)

        messageStream.reset()

        val decryptionStream: Qg.k_2
        // The mode follows the stream's flags: with neither c nor d it is non_openpgp, d takes
        // precedence and gives standard, and c alone rewraps the stream and picks cleartext_signed
        // or standard from its X flag.
        if (!(messageStream.c || messageStream.d)) {
            decryptionStream = Qg.k_2(Qg.k_2.c_2.non_openpgp, messageStream, verificationContext, signatureVerificationBuffer, cryptoPrimitiveFactory)
        } else if (messageStream.d) {
            decryptionStream =
                Qg.k_2(Qg.k_2.c_2.standard, messageStream, verificationContext, signatureVerificationBuffer, cryptoPrimitiveFactory)
        } else if (messageStream.c) {
            val armoredStream = dh.b_2.a(messageStream)
            decryptionStream = if (armoredStream.X) {
                Qg.k_2(Qg.k_2.c_2.cleartext_signed, armoredStream, verificationContext, signatureVerificationBuffer, cryptoPrimitiveFactory)
            } else {
                Qg.k_2(Qg.k_2.c_2.standard, armoredStream, verificationContext, signatureVerificationBuffer, cryptoPrimitiveFactory)
            }
        } else {
            throw AssertionError("Cannot deduce type of data.")
        }
        val output = java.io.ByteArrayOutputStream()
        val outBuf = ByteArray(4096)
        // The whole plaintext is collected in memory in 4096-byte reads until read returns a
        // negative count, and it is decoded as UTF-8 only after the stream is closed.
        while (true) {
            val len = decryptionStream.read(outBuf, 0, 4096)
            if (len < 0) break
            output.write(outBuf, 0, len)
        }
        decryptionStream.close()
        val fileContent = String(output.toByteArray(), Charsets.UTF_8)

        return parseEmail(fileContent)
    }



    /**
     * Only MimeMultipart content yields anything; any other content returns an empty list.
     */
    private fun collectAttachments(content: Any): ArrayList<RawAttachment> {
        val attachments = arrayListOf<RawAttachment>()

        if(content is MimeMultipart) {
            for (i in 0..<content.count) {

                val part = content.getBodyPart(i)
                val mimeType = part.contentType.lowercase()
                val disposition = part.getHeader("Content-Disposition")

                when {
                    disposition != null && disposition.isNotEmpty() -> {
                        for (value in disposition) {
                            // The match is a case-sensitive substring test on each header value,
                            // so inline skips the part while attachment; filename=a.pdf keeps it.
                            if (value.contains("attachment")) {
                                val fileName = part.fileName ?: "Unknown attachment"
                                // The part's bytes are copied into memory 1024 at a time.
                                val inputStream = part.inputStream
                                val outputStream = ByteArrayOutputStream()
                                val buffer = ByteArray(1024)
                                while (true) {
                                    val read = inputStream.read(buffer, 0, 1024)
                                    if (read == -1) break
                                    outputStream.write(buffer, 0, read)
                                }
                                outputStream.flush()
                                attachments.add(
                                    RawAttachment(
                                        name = fileName,
                                        data = outputStream.toByteArray()
                                    )
                                )
                            }
                        }
                    }

                    mimeType.startsWith("multipart/") -> {
                        attachments += collectAttachments(part.content)
                    }
                }
            }
        }

        return attachments
    }

    /**
     * Collects text/html parts from anywhere in a multipart tree, joined with newlines in part
     * order; a String is returned as is and other content gives an empty string. A
     * multipart/alternative with text/plain and text/html parts yields only the HTML.
     */
    private fun extractHtml(content: Any): String {
        return when {
            content is MimeMultipart -> {
                val pieces = mutableListOf<String>()
                for (i in 0..<content.count) {
                    val part = content.getBodyPart(i)
                    val mimeType = part.contentType.lowercase()
                    if (mimeType.startsWith("text/html")) {
                        val html = extractHtml(part.content)
                        if (html.isNotEmpty()) {
                            pieces.add(html)
                        }
                    } else if (mimeType.startsWith("multipart/")) {
                        val nestedHtml = extractHtml(part.content)
                        if (nestedHtml.isNotEmpty()) {
                            pieces.add(nestedHtml)
                        }
                    }
                }
                pieces.joinToString("\n")
            }

            content is String -> {
                content
            }

            else -> {
                ""
            }
        }
    }

    /**
     * The type test is a case-sensitive substring match on the top-level header, so a single-part
     * text/html message also takes the first branch and its String content comes back unchanged.
     */
    private fun extractMessageBody(message: MimeMessage): String {
        return when {
            // Every multipart message goes through the HTML path first; when it has no text/html
            // parts, its text/plain parts form the body.
            message.contentType.contains("multipart") ||
                    message.contentType.contains("html") -> {
                extractHtml(message.content).ifEmpty { extractPlainText(message.content) }
            }

            else -> {
                extractPlainText(message.content)
            }
        }
    }


    /**
     * Works like extractHtml for text/plain parts, except that a text/plain part is added even
     * when empty, so an empty part followed by x joins to a newline then x.
     */
    private fun extractPlainText(content: Any): String {
        return when {
            content is MimeMultipart -> {
                val pieces = mutableListOf<String>()
                for (i in 0..<content.count) {
                    val part = content.getBodyPart(i)
                    val mimeType = part.contentType.lowercase()
                    if (mimeType.startsWith("text/plain")) {
                        pieces.add(part.content.toString())
                    } else if (mimeType.startsWith("multipart/")) {
                        val nestedPlainText = extractPlainText(part.content)
                        if (nestedPlainText.isNotEmpty()) {
                            pieces.add(nestedPlainText)
                        }
                    }
                }
                pieces.joinToString("\n")
            }

            content is String -> {
                content
            }

            else -> {
                ""
            }
        }
    }


    /**
     * Raw attachments are passed to label one by one, so the result keeps the parts' MIME order.
     */
    private suspend fun parseAttachments(message : MimeMessage) : List<Attachment>{
        val content = collectAttachments(message.content)

        return content.map {
            attachmentMapper.label(it)
        }
    }

    /**
     * A raw message as the server gives it: an OpenPGP message is decrypted with the user's
     * private keys (newest first, the first that opens it wins), anything else is parsed as is.
     */
    suspend fun decryptOrParse(rawMessage: String): ParsedResult {
        // The armor header is searched case-sensitively anywhere in the text, and without it no
        // key is fetched.
        if (!rawMessage.contains("-----BEGIN PGP MESSAGE-----")) {
            return parseEmail(rawMessage)
        }
        var failure: Exception? = null
        // Empty key strings are skipped; the rest are tried in the order the repository returns
        // them, and the first success returns at once.
        for (privateKey in httpClient.getPrivateKeys().filter { it.isNotEmpty() }) {
            try {
                return decryptAndParse(rawMessage, privateKey)
            } catch (e: Exception) {
                failure = e
            }
        }
        // Only the last failure is rethrown; when no usable key exists, the IllegalStateException
        // is thrown instead.
        throw failure ?: IllegalStateException("No private key to decrypt the message")
    }

    suspend fun parseEmail(messageContent: String): ParsedResult {
        // getDefaultInstance returns the shared default session, which is built from these empty
        // properties only on first use.
        val session = Session.getDefaultInstance(Properties())

        return try {
            // Kotlin's toByteArray encodes as UTF-8 by default before MimeMessage parses the
            // headers and body.
            val inputStream = ByteArrayInputStream(messageContent.toByteArray())
            val message = MimeMessage(session, inputStream)

            val body = extractMessageBody(message)

            val attachments = parseAttachments(message)

            return ParsedResult(body, attachments)

        } catch (e: Exception) {
            Timber.e(e, "Failed to parse email")
            throw e
        }
    }
}
