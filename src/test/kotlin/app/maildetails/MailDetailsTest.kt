/*
 * Loads mails through MailDetailViewModel and checks what it reports against the server's stored
 * copies. The cases cover a plain mail's body, attachment and recipient summary, decryption with
 * the user's keys, moving to trash, a failed decryption, and a plain-text body. Each test signs in
 * with its own number, sends a mail to itself, and opens it by subject through the kit; the kit is
 * closed after each test.
 */
package app.maildetails

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening a mail (plain and OpenPGP-encrypted) and its trash action, against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class MailDetailsTest {
    private val t = MailDetailsTestKit()

    @After
    fun stop() = t.close()

    @Test
    fun aPlainMailOpensWithItsBodyAndAttachmentAndIsMarkedSeen() {
        t.mail.signIn(61)
        t.send("Plain", "<p>Hello in plain text</p>", "plain words")
        // Read before opening, so the drop by one asserted below comes from the open.
        val unseen = t.mail.folder("INBOX").unseen
        assertFalse(t.stored("Plain").seen)

        val state = t.open("Plain").uiState.value
        val mail = state.messageDetails!!
        // The body is the assertion message, so a failure prints what was decoded.
        assertTrue(mail.decryptedMailBody, "Hello in plain text" in mail.decryptedMailBody)
        assertEquals("Plain.txt", mail.decryptedAttachments.single().name)
        assertEquals("plain words", t.attachmentText(mail))
        // The mail was sent to the account itself, so the recipient summary reads as to me.
        assertEquals("to me", state.toSummaryText)
        assertEquals(t.mail.folder("INBOX").id, state.mailBox?.id)
        // opening marks it seen on the server, and the folder's unseen count drops
        assertTrue(t.stored("Plain").seen)
        assertEquals(unseen - 1, t.mail.folder("INBOX").unseen)
    }

    @Test
    fun aMailEncryptedToTheUsersKeyOpensDecrypted() {
        t.mail.signIn(62)
        // Keys are stored before sending, so the server copy is sealed to them, as the raw checks
        // below show.
        t.activateKeys()
        t.send("Sealed", "<p>Only for your eyes</p>", "sealed words")
        val raw = t.stored("Sealed")
        assertTrue(raw.encrypted)
        assertFalse("Only for your eyes" in raw.eml)

        val mail = t.open("Sealed").uiState.value.messageDetails!!
        assertTrue(mail.decryptedMailBody, "Only for your eyes" in mail.decryptedMailBody)
        assertEquals("sealed words", t.attachmentText(mail))
        assertTrue(t.stored("Sealed").seen)
    }

    @Test
    fun trashMovesTheOpenedMailToTrash() {
        t.mail.signIn(63)
        t.send("Bin me", "<p>Old news</p>", "old")
        val viewModel = t.open("Bin me")
        val trash = t.mail.folder("Trash")

        // moveToTrash suspends; afterwards the server move is awaited by polling until the mail
        // shows up in Trash.
        runBlocking { viewModel.moveToTrash(viewModel.uiState.value.messageDetails!!, trash) }
        t.mail.await { t.mail.server.messages(t.address, "Trash").any { it.subject == "Bin me" } }
        assertTrue(t.mail.server.messages(t.address, "INBOX").none { it.subject == "Bin me" })
        // Exactly one event is expected, and it asks the screen to go to the trash folder.
        val event = viewModel.uiState.value.events.single() as MailDetailsEvent.GoToMailBoxEvent
        assertEquals(trash.id, event.mailBox.id)
        assertFalse(viewModel.uiState.value.isLoading)
    }

    @Test
    fun aMailThatCannotBeDecryptedReportsItsErrorAndStaysUnseen() {
        t.mail.signIn(64)
        t.activateKeys()
        t.send("Lost key", "<p>Sealed to the old key</p>", "lost")
        // a new key pair replaces the device's keys: the old mail is sealed to a key it no longer holds
        t.activateKeys()

        val state = t.open("Lost key").uiState.value
        assertEquals(listOf(MailDetailsEvent.FailedToGetMailEvent), state.events)
        assertNull(state.messageDetails)
        assertFalse(state.isLoading)
        // A failed open leaves the server copy unseen.
        assertFalse(t.stored("Lost key").seen)
    }

    @Test
    fun aPlainTextMailShowsItsTextAndEachAttachmentKeepsItsOwnContent() {
        t.mail.signIn(65)
        // This mail has an empty HTML body and a text part; both mails share one attachment file
        // name.
        t.send("First", "", "first words", text = "Hello without markup", name = "notes.txt")
        t.send("Second", "<p>Again</p>", "second words", name = "notes.txt")

        val first = t.open("First").uiState.value.messageDetails!!
        assertTrue(first.decryptedMailBody, "Hello without markup" in first.decryptedMailBody)
        val second = t.open("Second").uiState.value.messageDetails!!
        // one file name, each mail's own attachment
        val resolver = t.mail.kit.context.contentResolver
        assertEquals(listOf("first words", "second words"),
            listOf(first, second).map { resolver.openInputStream(it.decryptedAttachments.single().uri)!!.reader().readText() })
    }
}
