/*
 * Holds the full detail of one email message and lets it cross Android process or component
 * boundaries as a Parcelable. writeToParcel flattens every field into a Parcel in one fixed order.
 * The nested creator reads the values back in that same order and rebuilds the object. Any field
 * added, removed or reordered in one of these must change identically in the other, or every later
 * read picks up the wrong bytes. Nested attachments, content type, envelope and contacts are
 * written and read through their own writeToParcel methods and CREATOR objects.
 */
package app.mail.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class EmailDetailEntity(
        val answered: Boolean,
        val attachmentEntities: List<AttachmentEntity>,
        val contentType: ContentType,
        val date: Date,
        val deleted: Boolean,
        val draft: Boolean,
        val encrypted: Boolean,
        val envelope: EnvelopeEntity,
        val flagged: Boolean,
        val forwarded: Boolean,
        val from: Contact,
        override val id: Int,
        val idate: String,
        override val mailbox: String,
        val messageId: String,
        val references: List<String>,
        override val seen: Boolean,
        val size: Int,
        val subject: String,
        val success: Boolean,
        val thread: String,
        val to: List<Contact>,
        val badge: Badge,
        val user: String,
        val attachments: Boolean,
        val bcc: List<Contact>,
        val cc: List<Contact>,
        val isSelected: Boolean) : DecryptedEmailInfo, Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false; the creator turns them back with
        // readInt() != 0, so any non-zero value reads as true.
        out.writeInt((if (answered) 1 else 0))
        // Each list is written as its size followed by its elements. For two attachments the
        // parcel gets 2 and then two attachment blocks, and the creator loops exactly twice.
        out.writeInt(attachmentEntities.size)
        for (e in attachmentEntities) {
            e.writeToParcel(out, flags)
        }
        contentType.writeToParcel(out, flags)
        // The Date goes through Java serialization, so the creator must read it with
        // readSerializable and cast it back to Date.
        out.writeSerializable(date)
        out.writeInt((if (deleted) 1 else 0))
        out.writeInt((if (draft) 1 else 0))
        out.writeInt((if (encrypted) 1 else 0))
        envelope.writeToParcel(out, flags)
        out.writeInt((if (flagged) 1 else 0))
        out.writeInt((if (forwarded) 1 else 0))
        from.writeToParcel(out, flags)
        out.writeInt(id)
        out.writeString(idate)
        out.writeString(mailbox)
        out.writeString(messageId)
        // References are written as a string list and read back with createStringArrayList, which
        // yields a new ArrayList.
        out.writeStringList(references)
        out.writeInt((if (seen) 1 else 0))
        out.writeInt(size)
        out.writeString(subject)
        out.writeInt((if (success) 1 else 0))
        out.writeString(thread)
        out.writeInt(to.size)
        for (t in to) {
            t.writeToParcel(out, flags)
        }
        // The badge is stored as its enum constant name, not its ordinal, so reordering Badge
        // constants does not change what is read back.
        out.writeString(badge.name)
        out.writeString(user)
        out.writeInt((if (attachments) 1 else 0))
        out.writeInt(bcc.size)
        for (e in bcc) {
            e.writeToParcel(out, flags)
        }
        out.writeInt(cc.size)
        for (c in cc) {
            c.writeToParcel(out, flags)
        }
        out.writeInt((if (isSelected) 1 else 0))
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them; the named arguments in the
     * constructor call only map values to parameters and do not affect read order.
     */
    class EmailDetailEntityCreator : Parcelable.Creator<EmailDetailEntity> {
        override fun createFromParcel(parcel: Parcel): EmailDetailEntity {
            val answered = parcel.readInt() != 0
            val attachmentEntitiesSize = parcel.readInt()
            // The size read from the parcel is used as the initial capacity, and the loop then
            // reads exactly that many attachments.
            var attachmentEntities = ArrayList<AttachmentEntity>(attachmentEntitiesSize)
            for (i in 0 until attachmentEntitiesSize) {
                attachmentEntities.add(AttachmentEntity.CREATOR.createFromParcel(parcel))
            }
            val contentType = ContentType.CREATOR.createFromParcel(parcel)
            val date = parcel.readSerializable() as Date

            val deleted = parcel.readInt() != 0
            val draft = parcel.readInt() != 0
            val encrypted = parcel.readInt() != 0

            val envelope = EnvelopeEntity.CREATOR.createFromParcel(parcel)

            val flagged = parcel.readInt() != 0
            val forwarded = parcel.readInt() != 0

            val from = Contact.CREATOR.createFromParcel(parcel)

            val id = parcel.readInt()
            val idate = parcel.readString()
            val mailbox = parcel.readString()
            val messageId = parcel.readString()
            val references = parcel.createStringArrayList()
            val seen = parcel.readInt() != 0
            val size = parcel.readInt()
            val subject = parcel.readString()
            val success = parcel.readInt() != 0
            val thread = parcel.readString()

            val toSize = parcel.readInt()
            val to = ArrayList<Contact>(toSize)
            for (i in 0 until toSize) {
                to.add(Contact.CREATOR.createFromParcel(parcel))
            }

            // Badge.valueOf throws if the stored name is not a Badge constant, and the !! throws
            // if the string was null.
            val badge = Badge.valueOf(parcel.readString()!!)
            val user = parcel.readString()
            val attachments = parcel.readInt() != 0

            val bccSize = parcel.readInt()
            val bcc = ArrayList<Contact>(bccSize)
            for (i in 0 until bccSize)
                bcc.add(Contact.CREATOR.createFromParcel(parcel))

            val ccSize = parcel.readInt()
            val cc = ArrayList<Contact>(ccSize)
            for (i in 0 until ccSize)
                cc.add(Contact.CREATOR.createFromParcel(parcel))

            val isSelected = parcel.readInt() != 0

            // The !! on each string and on the reference list makes the rebuild throw a
            // NullPointerException if the parcel held a null there, since those properties are
            // non-null.
            return EmailDetailEntity(
                    attachmentEntities = attachmentEntities,
                    date = date,
                    envelope = envelope,
                    answered = answered,
                    contentType = contentType,
                    deleted = deleted,
                    draft = draft,
                    encrypted = encrypted,
                    flagged = flagged,
                    forwarded = forwarded,
                    from = from,
                    id = id,
                    idate = idate!!,
                    mailbox = mailbox!!,
                    messageId = messageId!!,
                    references = references!!,
                    seen = seen,
                    size = size,
                    subject = subject!!,
                    success = success,
                    thread = thread!!,
                    to = to,
                    badge = badge,
                    user = user!!,
                    attachments = attachments,
                    bcc = bcc,
                    cc = cc,
                    isSelected = isSelected
            )
        }

        /**
         * Used by the framework to allocate arrays of parcelables; every slot starts as null.
         */
        override fun newArray(size: Int): Array<EmailDetailEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailDetailEntity> = EmailDetailEntityCreator()
    }
}
