package app.maildetails

import api.model.ComposeRequest
import app.mail.model.DecryptedEmailDetail
import app.mailbox.MailTestKit
import app.model.mail.ContactDataModel
import app.model.mail.SubmitAttachmentDataModel
import app.pgp.keys.KeyRepository
import app.state.AppStateRepository
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import store.AttachmentStore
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
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 15 and 16: opening a mail (plain and OpenPGP-encrypted) and its trash action, against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class MailDetailsTest {
    private val kit = MailTestKit()
    private val keys by lazy { KeyRepository(kit.kit.securePrefs, kit.kit.mailbox, kit.kit.gson, kit.kit.dispatcher) }

    @After
    fun stop() = kit.close()

    /** FileProvider keeps each authority's roots in a static cache: drop the previous test's application dirs. */
    @Before
    fun forgetAttachmentRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private fun viewModel() = MailDetailViewModel(
        kit.mail, kit.accounts, AppStateRepository(kit.accounts, kit.kit.appPreferences, keys, kit.kit.dispatcher),
    )

    /** A mail from the account to itself, with an HTML body and a text attachment. */
    private fun send(subject: String, html: String, attachment: String) = runBlocking {
        val me = ContactDataModel(kit.account.primaryEmail, "")
        val file = SubmitAttachmentDataModel("$subject.txt", "text/plain", Base64.getEncoder().encodeToString(attachment.toByteArray()))
        kit.kit.mailbox.submitMessage(kit.account.userId, ComposeRequest(listOf(file), from = me, html = html, reference = null, subject = subject, to = listOf(me), raw = ""))
        kit.mail.fetchMailBoxes()
    }

    private fun stored(subject: String, folder: String = "INBOX") =
        kit.server.messages(kit.account.primaryEmail, folder).first { it.subject == subject }

    private fun open(subject: String): MailDetailViewModel = viewModel().also {
        runBlocking { it.loadMailDetails(kit.folder("INBOX").id, stored(subject).id) }
    }

    /** The attachment's stored text; its name and size as the attachment provider reports them. */
    private fun DecryptedEmailDetail.attachmentText(): String {
        val attachment = decryptedAttachments.single()
        val context = kit.kit.context
        val file = listOf(File(context.getExternalFilesDir(null), "attachments"), context.filesDir).map { File(it, attachment.name) }.first { it.exists() }
        assertEquals(attachment, AttachmentStore(context, kit.kit.dispatcher).loadAttachment(attachment.uri))
        assertEquals(file.length(), attachment.size)
        return file.readText()
    }

    /** An OpenPGP key pair as the key activation stores it (Ed25519 primary key, X25519 encryption subkey). */
    private fun activateKeys() = runBlocking {
        val random = SecureRandom()
        val sign = Ed25519KeyPairGenerator().apply { init(Ed25519KeyGenerationParameters(random)) }.generateKeyPair()
        val enc = X25519KeyPairGenerator().apply { init(X25519KeyGenerationParameters(random)) }.generateKeyPair()
        val signFlags = PGPSignatureSubpacketGenerator().apply { setKeyFlags(false, KeyFlags.CERTIFY_OTHER or KeyFlags.SIGN_DATA) }
        val encFlags = PGPSignatureSubpacketGenerator().apply { setKeyFlags(false, KeyFlags.ENCRYPT_COMMS or KeyFlags.ENCRYPT_STORAGE) }
        val generator = PGPKeyRingGenerator(
            PGPSignature.POSITIVE_CERTIFICATION, BcPGPKeyPair(PublicKeyAlgorithmTags.EDDSA_LEGACY, sign, Date()),
            "<${kit.account.primaryEmail}>", BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1), signFlags.generate(), null,
            BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.EDDSA_LEGACY, HashAlgorithmTags.SHA256), null,
        )
        generator.addSubKey(BcPGPKeyPair(PublicKeyAlgorithmTags.ECDH, enc, Date()), encFlags.generate(), null)
        fun armor(bytes: ByteArray) = ByteArrayOutputStream().also { out -> ArmoredOutputStream(out).use { it.write(bytes) } }.toString("UTF-8")
        val pair = PublicPrivateKeyPair(armor(generator.generatePublicKeyRing().encoded), armor(generator.generateSecretKeyRing().encoded))
        keys.savePublicPrivateKeyPair(kit.kit.gson.toJson(pair))
    }

    @Test
    fun aPlainMailOpensWithItsBodyAndAttachmentAndIsMarkedSeen() {
        kit.signIn(61)
        send("Plain", "<p>Hello in plain text</p>", "plain words")
        val unseen = kit.folder("INBOX").unseen
        assertFalse(stored("Plain").seen)

        val state = open("Plain").uiState.value
        val mail = state.messageDetails!!
        assertTrue(mail.decryptedMailBody, "Hello in plain text" in mail.decryptedMailBody)
        assertEquals("Plain.txt", mail.decryptedAttachments.single().name)
        assertEquals("plain words", mail.attachmentText())
        assertEquals("to me", state.toSummaryText)
        assertEquals(kit.folder("INBOX").id, state.mailBox?.id)
        // opening marks it seen on the server, and the folder's unseen count drops
        assertTrue(stored("Plain").seen)
        assertEquals(unseen - 1, kit.folder("INBOX").unseen)
    }

    @Test
    fun aMailEncryptedToTheUsersKeyOpensDecrypted() {
        kit.signIn(62)
        activateKeys()
        send("Sealed", "<p>Only for your eyes</p>", "sealed words")
        val raw = stored("Sealed")
        assertTrue(raw.encrypted)
        assertFalse("Only for your eyes" in raw.eml)

        val mail = open("Sealed").uiState.value.messageDetails!!
        assertTrue(mail.decryptedMailBody, "Only for your eyes" in mail.decryptedMailBody)
        assertEquals("sealed words", mail.attachmentText())
        assertTrue(stored("Sealed").seen)
    }

    @Test
    fun trashMovesTheOpenedMailToTrash() {
        kit.signIn(63)
        send("Bin me", "<p>Old news</p>", "old")
        val viewModel = open("Bin me")
        val trash = kit.folder("Trash")

        runBlocking { viewModel.moveToTrash(viewModel.uiState.value.messageDetails!!, trash) }
        kit.await { kit.server.messages(kit.account.primaryEmail, "Trash").any { it.subject == "Bin me" } }
        assertTrue(kit.server.messages(kit.account.primaryEmail, "INBOX").none { it.subject == "Bin me" })
        val event = viewModel.uiState.value.events.single() as MailDetailsEvent.GoToMailBoxEvent
        assertEquals(trash.id, event.mailBox.id)
        assertFalse(viewModel.uiState.value.isLoading)
    }

    @Test
    fun aMailThatCannotBeDecryptedReportsItsErrorAndStaysUnseen() {
        kit.signIn(64)
        activateKeys()
        send("Lost key", "<p>Sealed to the old key</p>", "lost")
        // a new key pair replaces the device's keys: the old mail is sealed to a key it no longer holds
        activateKeys()

        val state = open("Lost key").uiState.value
        assertEquals(listOf(MailDetailsEvent.FailedToGetMailEvent), state.events)
        assertNull(state.messageDetails)
        assertFalse(state.isLoading)
        assertFalse(stored("Lost key").seen)
    }
}
