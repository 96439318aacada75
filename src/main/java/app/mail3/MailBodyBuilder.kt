/*
 * Prepares the starting subject, HTML body and recipient list for the mail composer from the
 * chosen compose action. The companion builders only produce strings. buildBody and buildSubject
 * switch on the action: new mail reads a mailto Uri, replies and forwards quote the decrypted
 * original through buildForwardHeader, and wallet backup embeds a recovery phrase.
 * buildRecoveryFooter adds an optional partner footer. The instance method getRecipients uses the
 * account and contact repositories to turn addresses into ContactKey values. Modes that read the
 * email or mnemonic call requireNotNull on it, which throws IllegalArgumentException when it is
 * null.
 */
package app.mail3

import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import app.account3.AccountRepository
import app.composemail.MailComposeAction
import app.contacts.ContactRepository
import app.mail.model.Contact
import app.mail.model.DecryptedEmailDetail
import contacts.ContactKey
import bip39.MnemonicPhrase
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Only getRecipients needs the repositories, to find the current account and to resolve contact
 * keys; the companion builders use neither.
 */
class MailBodyBuilder(
    val accountRepo: AccountRepository,
    val contactRepo: ContactRepository
) {
    companion object {
        fun buildBody(
            mode: MailComposeAction,
            email: DecryptedEmailDetail?,
            mailTo: Uri?,
            mnemonic: String?
        ) = when (mode) {
            // New mail takes its body from the mailto Uri when one is supplied and otherwise
            // starts empty.
            MailComposeAction.NEW -> {
                mailTo?.let { mailTo ->
                    MailTo.parse(mailTo.toString()).body
                } ?: ""
            }
            // Both reply modes quote the original without the forward wording, and FORWARD passes
            // true for it.
            MailComposeAction.REPLY,
            MailComposeAction.REPLY_ALL -> buildForwardHeader(requireNotNull(email), false)
            MailComposeAction.FORWARD -> buildForwardHeader(requireNotNull(email), true)
            // Wallet backup wraps the recovery phrase in a fixed HTML notice. The mnemonic is
            // parsed and its words are rejoined with single spaces inside a box marked
            // contenteditable="false", so that block cannot be edited in place. A null mnemonic
            // throws at requireNotNull.
            MailComposeAction.BACKUP_WALLET -> {
                """
                <div
                  style="
                    height: 300px;
                    padding: 20px;
                  ">
                    <div style="
                    display: flex;
                    align-items: center;
                    border-radius: 6px;
                    padding: 15px;
                    ">
                    <svg width="22"
                      height="20"
                      viewBox="0 0 22 20"
                      fill="none"
                      xmlns="http://www.w3.org/2000/svg"
                      style="margin-right: 12px;"
                    >
                      <path
                        d="M10.9996 7.75022V9.91688M10.9996 14.2502H11.0104M3.49422 18.5836H18.5049C20.1732 18.5836 21.2154 16.7776 20.3812 15.3336L12.8759 2.33355C12.0417 0.889467 9.95738 0.889467 9.12322 2.33355L1.61789 15.3336C0.783719 16.7776 1.82589 18.5836 3.49422 18.5836Z"
                        stroke="#1C64F2"
                        stroke-width="2"
                        stroke-linecap="round"
                        stroke-linejoin="round"
                      />
                      </svg>
                      <span style="
                        font-weight: 600;
                        color: #2563EB;
                        font-size: 20px;
                        font-family: Montserrat;
                      ">This email contains a recovery phrase</span>
                    </div>
                    <div style="width: 100%;">
                      <p style="
                        margin: 20px 0;
                        font-family: Roboto;
                        font-size: 16px;
                      ">
                        This email contains your private key for safekeeping. Guard it diligently and never share it with anyone.
                      </p>
                      <div
                        style="
                          padding: 16px;
                          border-radius: 8px;
                          margin: auto;
                          margin-bottom: 50px;
                          max-width: fit-content;
                        "
                        contenteditable="false"
                      >
                        ${MnemonicPhrase.parse(requireNotNull(mnemonic)).words.joinToString(" ")}
                      </div>
                    </div>
                  </div>
                """.trimIndent()
            }
        }

        fun buildSubject(composeMode: MailComposeAction, email: DecryptedEmailDetail?, mailTo: Uri?) =
            when (composeMode) {
                MailComposeAction.NEW -> {
                    mailTo?.let { mailTo -> MailTo.parse(mailTo.toString()).subject } ?: ""
                }
                // Replies take "Re: ", a forward "Fwd: "; all three require a non-null email.
                MailComposeAction.REPLY,
                MailComposeAction.REPLY_ALL,
                MailComposeAction.FORWARD -> {
                    val subjectPrefix = if (composeMode == MailComposeAction.FORWARD) "Fwd: " else "Re: "
                    // The prefix is added every time, so replying to "Re: Hi" gives "Re: Re: Hi".
                    subjectPrefix + requireNotNull(email).emailDetail.subject
                }
                MailComposeAction.BACKUP_WALLET -> {
                    "Wallet Backup"
                }
            }

        /**
         * The footer is built only when isPartner is exactly true; false and null both give an
         * empty string. userId goes into the link's query string as it is passed in.
         */
        fun buildRecoveryFooter(isPartner: Boolean?, userId: String) = if (isPartner == true) """
            <div style="margin-top: 10px; border-top: 1px solid #9ca3af; padding-top: 5px;">
                This Email was sent by Quillpost: Start earning rewards and sign up to Quillpost's free web3 mail solution, click 
                <a href="https://quillpost.example?afid=$userId" style="font-weight: 700; color: #2563eb" target="_blank">here</a>
            </div>

        """.trimIndent() else ""

        fun buildForwardHeader(email: DecryptedEmailDetail, isForward: Boolean): String {
            val orEmpty = email.emailDetail
            val senderAddress = orEmpty.from.address
            // An empty display name falls back to the sender's address, so the link text is blank
            // only when the address is too.
            val senderName = orEmpty.from.name.takeIf(CharSequence::isNotEmpty) ?: senderAddress
            // Only the first To recipient is shown; when there are no recipients, both the address
            // and the name become empty strings.
            val replyToAddress = orEmpty.to.firstOrNull()?.address.orEmpty()
            val replyToName = orEmpty.to.firstOrNull()?.name?.takeIf(CharSequence::isNotEmpty)
                ?: replyToAddress
            // On API 24 and later the pattern puts a literal "at" between the date and the time.
            // Weekday and month names follow the device's default locale.
            val sentDateString = if (Build.VERSION.SDK_INT >= 24)
                "EEEE, MMMM d, yyyy 'at' h:mm a"
            else "EEEE, MMMM d, yyyy h:mm a"
            val dateString = SimpleDateFormat(sentDateString, Locale.getDefault())
                .format(orEmpty.date)
            // Replies leave the verb empty, so only a forward reads "Begin forwarded message:".
            val verb = if (isForward) "forwarded" else ""
            // Header fields go through htmlEncode, so characters such as < or & in names and
            // subjects don't break the markup. The decrypted body near the end is appended without
            // encoding, so its own HTML renders inside the indented block.
            return buildString {
                append("""<html lang="en" xmlns:o="urn:schemas-microsoft-com:office:office" xmlns:v="urn:schemas-microsoft-com:vml">""")
                append("<br>")
                append("""<div style="word-break: break-all;"><b>From:</b> <a href="mailto:""")
                append(TextUtils.htmlEncode(senderAddress))
                append("""">""")
                append(TextUtils.htmlEncode(senderName))
                append("""</a></div>""")
                append("""<div style="word-break: break-all;"><b>Subject:</b> """)
                append(TextUtils.htmlEncode(orEmpty.subject))
                append("""</div>""")
                append("""<b>Date:</b> """)
                append(dateString)
                append("""<br>""")
                append("""<div style="word-break: break-all;"><b>To:</b> <a href="mailto:""")
                append(TextUtils.htmlEncode(replyToAddress))
                append("""">""")
                append(TextUtils.htmlEncode(replyToName))
                append("""</a></div>""")
                append("""<br>""")
                append("""Begin """)
                append(verb)
                append(""" message:""")
                append("""<br>""")
                append("""<br>""")
                append("""<div style="margin-left: 20px;">""")
                append(email.decryptedMailBody)
                append("""</div>""")
                append("""</html>""")
            }
        }
    }

    /**
     * Chooses the starting recipients for each compose action; FORWARD starts with none.
     */
    fun getRecipients(mode: MailComposeAction, email: DecryptedEmailDetail?, mailTo: Uri?): List<ContactKey> =
        when (mode) {
            MailComposeAction.REPLY -> {
                // A plain reply goes only to the original sender.
                listOf(contactRepo.gravatarFor(requireNotNull(email).emailDetail.from))
            }
            MailComposeAction.REPLY_ALL -> {
                val emails = requireNotNull(email).emailDetail
                // Reply-all joins the To list with the sender and drops any address equal to the
                // current account's primary email. Duplicates are kept, so a sender who is also
                // listed in To appears twice.
                val combined = emails.to + emails.from
                val filteredEmails = combined.filter {
                    // getCurrentAccount() is called once per contact; when there is no current
                    // account, each address is compared against null.
                    it.address != accountRepo.getCurrentAccount()?.primaryEmail
                }
                filteredEmails.map(contactRepo::gravatarFor)
            }
            MailComposeAction.FORWARD -> {
                emptyList()
            }
            MailComposeAction.NEW -> {
                // The mailto To field is split on commas and each part is trimmed, so "first,
                // second" gives two contacts, "first" and "second", both with empty names. A null
                // Uri gives an empty list.
                mailTo?.let { uri ->
                    val addressesString = MailTo.parse(uri.toString()).to
                    addressesString.split(",").map { contactRepo.gravatarFor(Contact(it.trim(), "")) }
                } ?: emptyList()
            }
            MailComposeAction.BACKUP_WALLET -> {
                // Backup mail goes to the account's secondary email; a missing or empty one leaves
                // the recipient list empty.
                val secondaryEmail = accountRepo.getCurrentAccount()
                    ?.secondaryEmail?.takeIf(CharSequence::isNotEmpty)
                if (secondaryEmail != null) {
                    listOf(
                        contactRepo.gravatarFor(
                            Contact(
                                address = secondaryEmail,
                                name = ""
                            )
                        )
                    )
                } else {
                    emptyList()
                }
            }
        }
}
