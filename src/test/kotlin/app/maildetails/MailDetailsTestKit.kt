package app.maildetails

import androidx.core.content.FileProvider
import api.model.ComposeRequest
import app.mail.model.DecryptedEmailDetail
import app.mailbox.MailTestKit
import app.model.mail.ContactDataModel
import app.model.mail.SubmitAttachmentDataModel
import app.pgp.keys.KeyRepository
import app.state.AppStateRepository
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.SecureRandom
import java.util.Base64
import java.util.Date
import keys.PublicPrivateKeyPair
import kotlinx.coroutines.runBlocking
import org.bouncycastle.bcpg.ArmoredOutputStream
import org.bouncycastle.bcpg.HashAlgorithmTags
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags
import org.bouncycastle.bcpg.sig.KeyFlags
import org.bouncycastle.crypto.generators.Ed25519KeyPairGenerator
import org.bouncycastle.crypto.generators.X25519KeyPairGenerator
import org.bouncycastle.crypto.params.Ed25519KeyGenerationParameters
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters
import org.bouncycastle.openpgp.PGPKeyRingGenerator
import org.bouncycastle.openpgp.PGPSignature
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair
import org.junit.Assert.assertEquals
import store.AttachmentStore

/** The mail test kit with what the opened mail's tests need: mails with attachments, the user's keys, the view model. */
class MailDetailsTestKit : AutoCloseable {
    val mail = MailTestKit()
    private val keys by lazy { KeyRepository(mail.kit.securePrefs, mail.kit.mailbox, mail.kit.gson, mail.kit.dispatcher) }

    init {
        // FileProvider keeps each authority's roots in a static cache: drop an earlier test's application dirs
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    val address: String get() = mail.account.primaryEmail

    fun viewModel() = MailDetailViewModel(
        mail.mail, mail.accounts, AppStateRepository(mail.accounts, mail.kit.appPreferences, keys, mail.kit.dispatcher),
    )

    /** A mail from the account to itself, with an HTML (or a plain [text]) body and a text attachment named after the subject. */
    fun send(subject: String, html: String, attachment: String, text: String = "", name: String = "$subject.txt") = runBlocking {
        val me = ContactDataModel(address, "")
        val file = SubmitAttachmentDataModel(name, "text/plain", Base64.getEncoder().encodeToString(attachment.toByteArray()))
        mail.kit.mailbox.submitMessage(mail.account.userId, ComposeRequest(listOf(file), from = me, html = html, reference = null, subject = subject, text = text, to = listOf(me), raw = ""))
        mail.mail.fetchMailBoxes()
    }

    fun stored(subject: String, folder: String = "INBOX") = mail.server.messages(address, folder).first { it.subject == subject }

    /** Loads the inbox's mail [subject] into [viewModel], as the screen's loader does. */
    fun open(subject: String, viewModel: MailDetailViewModel = viewModel()): MailDetailViewModel = viewModel.also {
        runBlocking { it.loadMailDetails(mail.folder("INBOX").id, stored(subject).id) }
    }

    /** The attachment's stored text; its name and size as the attachment provider reports them. */
    fun attachmentText(opened: DecryptedEmailDetail): String {
        val attachment = opened.decryptedAttachments.single()
        val context = mail.kit.context
        val file = listOf(File(context.getExternalFilesDir(null), "attachments"), context.filesDir).map { File(it, attachment.name) }.first { it.exists() }
        assertEquals(attachment, AttachmentStore(context, mail.kit.dispatcher).loadAttachment(attachment.uri))
        assertEquals(file.length(), attachment.size)
        return file.readText()
    }

    /** Stores a new OpenPGP key pair for the user, as the key activation does. */
    fun activateKeys() = runBlocking {
        keys.savePublicPrivateKeyPair(mail.kit.gson.toJson(keyPair(address)))
    }

    override fun close() = mail.close()

    companion object {
        /** A new OpenPGP key pair as the key activation stores it (Ed25519 primary key, X25519 encryption subkey). */
        fun keyPair(address: String): PublicPrivateKeyPair {
            val random = SecureRandom()
            val sign = Ed25519KeyPairGenerator().apply { init(Ed25519KeyGenerationParameters(random)) }.generateKeyPair()
            val enc = X25519KeyPairGenerator().apply { init(X25519KeyGenerationParameters(random)) }.generateKeyPair()
            val signFlags = PGPSignatureSubpacketGenerator().apply { setKeyFlags(false, KeyFlags.CERTIFY_OTHER or KeyFlags.SIGN_DATA) }
            val encFlags = PGPSignatureSubpacketGenerator().apply { setKeyFlags(false, KeyFlags.ENCRYPT_COMMS or KeyFlags.ENCRYPT_STORAGE) }
            val generator = PGPKeyRingGenerator(
                PGPSignature.POSITIVE_CERTIFICATION, BcPGPKeyPair(PublicKeyAlgorithmTags.EDDSA_LEGACY, sign, Date()),
                "<$address>", BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1), signFlags.generate(), null,
                BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.EDDSA_LEGACY, HashAlgorithmTags.SHA256), null,
            )
            generator.addSubKey(BcPGPKeyPair(PublicKeyAlgorithmTags.ECDH, enc, Date()), encFlags.generate(), null)
            fun armor(bytes: ByteArray) = ByteArrayOutputStream().also { out -> ArmoredOutputStream(out).use { it.write(bytes) } }.toString("UTF-8")
            return PublicPrivateKeyPair(armor(generator.generatePublicKeyRing().encoded), armor(generator.generateSecretKeyRing().encoded))
        }
    }
}
