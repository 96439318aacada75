/*
 * Builds one fixed set of mail objects (contacts, an account, attachments, emails with a detail,
 * folders, filters and aliases) as read-only properties of a single object. Later values are built
 * from earlier ones: the emails share contentType and the contacts, two emails are copies of
 * normalEmail, messages gathers the three emails, and messageItems passes each one through
 * EmailConverter.createEmail. Kotlin initializes these properties once, top to bottom, on first
 * access to SampleData. So each Date() here holds that moment, and a property may only refer to
 * properties declared above it.
 */
package app.mail2

import app.account.AccountEntity
import app.alias.AliasType
import android.net.Uri
import attachment.Attachment
import avatar.gravatarUrl
import contacts.ContactKey
import app.mail.EmailConverter
import mail.DefaultFolders
import app.ui.items.Web2FilterOption
import app.mail.model.AttachmentEntity
import app.mail.model.Badge
import app.mail.model.Contact
import app.mail.model.ContentType
import app.mail.model.DecryptedEmailDetail
import app.mail.model.EmailDetailEntity
import app.mail.model.EmailEntity
import app.mail.model.EnvelopeEntity
import app.mail.model.FolderType
import app.mail.model.MailBoxEntity
import app.model.mail.Params
import app.settings2.AgeRange
import app.settings2.AliasEntity
import java.util.Date

/**
 * Static sample data.
 */
object SampleData {
    /**
     * One instance shared by normalEmail and normalEmailDetailEntity, and through copy by the
     * other two emails.
     */
    val contentType = ContentType(Params("", ""), "")

    val firstContact = Contact(
        email = "0xc7868687s68df76ds87f68ds7f687dsf687s6@inbox.example",
        alias = ""
    )

    /**
     * Pairs firstContact with an avatar that gravatarUrl builds from the same address, so the key
     * and the contact name one mailbox.
     */
    val firstContactKey = ContactKey(
        contact = firstContact,
        avatar = gravatarUrl("0xc7868687s68df76ds87f68ds7f687dsf687s6@inbox.example")
    )

    val secondContact = Contact(
        email = "0x1111111111111111111111111111111111111111@inbox.example",
        alias = "John Doe"
    )

    val secondContactKey = ContactKey(
        contact = secondContact,
        avatar = gravatarUrl("0x1111111111111111111111111111111111111111@inbox.example")
    )

    /**
     * The only sample account: its first argument is positional and the rest are named. avatarUrl
     * and accountName use firstContact's address, and publicKey is that address's part before the
     * @.
     */
    val wallet = AccountEntity(
        "283748236482367",
        avatarUrl = gravatarUrl("0xc7868687s68df76ds87f68ds7f687dsf687s6@inbox.example"),
        publicKey = "0xc7868687s68df76ds87f68ds7f687dsf687s6",
        accountName = "0xc7868687s68df76ds87f68ds7f687dsf687s6@inbox.example",
        lastEmailsKey= "",
        hasPrivateKey= false,
        accountType= "user",
        canSetAvatar= false,
        columnWidthInbox= 679,
        columnWidthMessage= 500,
        columnWidthAdrressBook= 179,
        allowPush= false,
        isStarredOnly = false,
        displayEnsInfo= true,
        browseAttachments= null,
        updatedAt = 0L,
    )

    /**
     * normalEmailDetailEntity carries these as its attachments; the two entries differ only in id,
     * name and filePtr.
     */
    val pgpAttachments = listOf(
        AttachmentEntity(
            contentDisposition = "application/pgp-encrypted",
            downloaded = false,
            id = "17897467.asc",
            name = "771a7e027f9c9914c7e60a3b59ec73cda422d88e9f2e5915b87a67fe14c81675",
            filePtr = "ATT00001",
            inline = false,
            size = 12,
            entityNumber = 1,
            encoding = "7bit"
        ),
        AttachmentEntity(
            contentDisposition = "application/pgp-encrypted",
            downloaded = false,
            id = "encrypted.asc",
            name = "ced4e987f376a3785c178c3093bcb5e46242e6f9b81e87cefaa405de2142109f",
            filePtr = "ATT00002",
            inline = false,
            size = 12,
            entityNumber = 1,
            encoding = "7bit"
        )
    )

    val firstAttachment = Attachment(
        uri = Uri.parse("content://provider.example/external_files/attachment.ia"),
        name = "attachment.ia",
        size = 4096L,
        mimeType = "video/*"
    )

    val secondAttachment = Attachment(
        uri = Uri.parse("content://provider.example/external_files/portable-doc-format.pdf"),
        name = "portable-doc-format.pdf",
        size = 4096L,
        mimeType = "image/*"
    )

    val attachments = listOf(
        firstAttachment,
        secondAttachment,
    )

    /**
     * Base email that the two cards below copy: unseen, decrypted, from firstContact and without
     * attachments. Its Date() is taken once, so all three emails in messages carry the same date.
     */
    val normalEmail = EmailEntity(
        isSelected = false,
        isFlagged = false,
        attachments = emptyList(),
        labels = emptyList(),
        contentType = contentType,
        date = Date(),
        isDraft = false,
        isAnswered = false,
        unseen = true,
        isStarred = false,
        isSpam = false,
        contact = firstContact,
        uid = 123456789,
        emailId = "",
        hash = "",
        filePath = "",
        to = emptyList(),
        isDecrypted = true,
        size = 4096,
        subject = "Email Subject",
        messagePreview = "",
        cc = emptyList(),
        fromSecurity = Badge.NONE,
        hasAttachments = false
    )

    /**
     * Detail of a message from secondContact, with both contacts in to and in cc. Its header flags
     * are true while isMsgDecrypted is false.
     */
    val normalEmailDetailEntity = EmailDetailEntity(
        isHtml = false,
        attachments = pgpAttachments,
        contentType = contentType,
        internalDate = Date(),
        isMsgDecrypted = false,
        isStarred = false,
        isHeaderDecrypted = true,
        envelopeEntity = EnvelopeEntity(
            text = "0xc7868687s68df76ds87f68ds7f687dsf687s6@inbox.example",
            to = emptyList()
        ),
        hasDecryptedEnvelope = true,
        hasSpam = false,
        sender = secondContact,
        uid = 123,
        msgId = "",
        hash = "",
        filePath = "",
        bcc = emptyList(),
        hasV2Attachments = false,
        contentSize = 4096,
        subject = "Email Subject",
        hasDecryptedHeaders = true,
        spamText = "",
        to = listOf(
            firstContact,
            secondContact
        ),
        fromSecurity = Badge.PAY_WALL,
        structure = "",
        hasMore = true,
        replyTo = emptyList(),
        cc = listOf(
            firstContact,
            secondContact
        ),
        isSigned = false
    )

    /**
     * Pairs normalEmailDetailEntity with the two Uri attachments as its decrypted attachments. It
     * must stay below both values it reads; otherwise it would capture them before they are set.
     */
    val deliveryDecryptedEmailEntity = DecryptedEmailDetail(
        detail = normalEmailDetailEntity,
        decryptedMessage = "",
        decryptedAttachments = attachments
    )

    /**
     * copy keeps every field of normalEmail that is not named here, so this card shares its
     * contact, date and empty lists. unseen = true restates the base value.
     */
    val deliveryDecrypttedEmailCard = normalEmail.copy(
        unseen = true,
        isStarred = true,
        uid = 312826312,
        subject = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Ae...",
        fromSecurity = Badge.PAY_WALL,
        hasAttachments = true
    )

    /**
     * Marked as seen and not decrypted; isStarred and hasAttachments stay false, as in
     * normalEmail.
     */
    val deliveryDecrypttedPreviewCard = normalEmail.copy(
        unseen = false,
        uid = 212282123,
        isDecrypted = false,
        subject = "Et tu brute?"
    )

    /**
     * The order matters, because messageItems reads this list by index 0 to 2.
     */
    val messages = listOf(
        normalEmail,
        deliveryDecrypttedEmailCard,
        deliveryDecrypttedPreviewCard
    )

    /**
     * Each message is converted with its list position as the second argument, so entry i here
     * comes from messages[i]; the third argument is false for all three.
     */
    val messageItems = listOf(
        EmailConverter.createEmail(messages[0], 0, false),
        EmailConverter.createEmail(messages[1], 1, false),
        EmailConverter.createEmail(messages[2], 2, false),
    )

    /**
     * Two default mailboxes and two custom folders, all top-level, subscribed, open = false and
     * with zero counts. For the defaults, name and originalName read the same DefaultFolders
     * property once at initialization. For the custom folders, the display name differs from
     * originalName.
     */
    val folders = listOf(
        MailBoxEntity(
            type = FolderType.MailBox,
            id = "1231231231231",
            name = DefaultFolders.Inbox.localizedName,
            originalName = DefaultFolders.Inbox.localizedName,
            icon = null,
            unReadCount = 0,
            subscribed = true,
            open = false,
            aliasCount = 0,
            totalMessageCount = 0,
            parent = null
        ),
        MailBoxEntity(
            type = FolderType.MailBox,
            id = "starrrrrrred",
            name = DefaultFolders.Starred.title,
            originalName = DefaultFolders.Starred.title,
            icon = null,
            unReadCount = 0,
            subscribed = true,
            open = false,
            aliasCount = 0,
            totalMessageCount = 0,
            parent = null
        ),
        MailBoxEntity(
            type = FolderType.CustomFolder,
            id = "custom001",
            name = "MyCustom folder that I created with a long name",
            originalName = "17263871263812763817263812763817263812763876",
            icon = null,
            unReadCount = 0,
            subscribed = true,
            open = false,
            aliasCount = 0,
            totalMessageCount = 0,
            parent = null
        ),
        MailBoxEntity(
            type = FolderType.CustomFolder,
            id = "custom001",
            name = "other",
            originalName = "12312313523458762384672384766",
            icon = null,
            unReadCount = 0,
            subscribed = true,
            open = false,
            aliasCount = 0,
            totalMessageCount = 0,
            parent = null
        ),
    )

    /**
     * Three filter choices, of which only the first, FILTER_NO_CONTACT, starts selected.
     */
    val filters = listOf(
        Web2FilterOption(
            filterOption = AgeRange.FILTER_NO_CONTACT,
            filterText = "No contact",
            isSelected = true
        ),
        Web2FilterOption(
            filterOption = AgeRange.FILTER_HIGH_SECURITY_DOMAINS,
            filterText = "High Security",
            isSelected = false
        ),
        Web2FilterOption(
            filterOption = AgeRange.FILTER_ALL_DOMAINS,
            filterText = "All Domains",
            isSelected = false
        )
    )

    /**
     * 0..14 is inclusive, which gives 15 ENS aliases, named Alias 0 through Alias 14.
     */
    val aliases = (0..14).map { i ->
        AliasEntity(
            alias = "Alias $i",
            type = AliasType.ENS
        )
    }
}
