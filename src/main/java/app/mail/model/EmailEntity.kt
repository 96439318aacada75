/*
 * Holds a mail message's flags, addressing, metadata and list-view selection state, and converts
 * it to and from an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any added or reordered field must change both together. Booleans
 * travel as 0/1 ints, and each contact list travels as a count followed by that many Contact
 * records. The date travels as a serialized object and the badge by its enum name, and CREATOR
 * routes unparceling into the constructor.
 */
package app.mail.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class EmailEntity (

    val answered: Boolean,
    val attachments: Boolean,
    val bcc: List<Contact>,
    val cc: List<Contact>,
    val contentType: ContentType,
    val date: Date,
    val deleted: Boolean,
    val draft: Boolean,
    val encrypted: Boolean,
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
    val thread: String,
    val to: List<Contact>,

    val badge: Badge,
    val isSelected: Boolean

) : Parcelable, DecryptedEmailInfo {

    /**
     * Exposes the seen flag under the name DecryptedEmailInfo expects, so both names always agree.
     */
    override val isSeen: Boolean
        get() = seen

    constructor (parcel : Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        arrayListOf<Contact>().also {
            // Reads the count, then calls Contact.CREATOR that many times and appends each result;
            // a count of 0 gives an empty list, and the cc and to lists below follow the same
            // pattern.
            List(parcel.readInt()) { i -> Contact.CREATOR.createFromParcel(parcel) }.forEach { a -> it.add(a) }
        },
        arrayListOf<Contact>().also {
            List(parcel.readInt()) { i -> Contact.CREATOR.createFromParcel(parcel) }.forEach { a -> it.add(a) }
        },
        ContentType.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Date,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        Contact.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<Contact>().also {
            List(parcel.readInt()) { i -> Contact.CREATOR.createFromParcel(parcel) }.forEach { a -> it.add(a) }
        },
        Badge.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
    )

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, arg1: Int) {
        out.writeInt(if (answered) 1 else 0)
        out.writeInt(if (attachments) 1 else 0)
        out.writeInt(bcc.size)
        bcc.forEach {a -> a.writeToParcel(out, arg1)}
        out.writeInt(cc.size)
        cc.forEach {a -> a.writeToParcel(out, arg1)}
        contentType.writeToParcel(out, arg1)
        // Written as a whole serialized object; the constructor casts readSerializable back to
        // Date.
        out.writeSerializable(date)
        out.writeInt(if (deleted) 1 else 0)
        out.writeInt(if (draft) 1 else 0)
        out.writeInt(if (encrypted) 1 else 0)
        out.writeInt(if (flagged) 1 else 0)
        out.writeInt(if (forwarded) 1 else 0)
        from.writeToParcel(out, arg1)
        out.writeInt(id)
        out.writeString(idate)
        out.writeString(mailbox)
        out.writeString(messageId)
        out.writeStringList(references)
        out.writeInt(if (seen) 1 else 0)
        out.writeInt(size)
        out.writeString(subject)
        out.writeString(thread)
        out.writeInt(to.size)
        to.forEach { a -> a.writeToParcel(out, arg1) }
        // Written by enum name so that Badge.valueOf can restore it; a name that Badge lacks would
        // throw IllegalArgumentException on read.
        out.writeString(badge.name)
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EmailEntity> {

        override fun createFromParcel(parcel: Parcel): EmailEntity {
            return EmailEntity(parcel)
        }

        override fun newArray(size: Int): Array<EmailEntity?> {
            return arrayOfNulls(size)
        }
    }

}
