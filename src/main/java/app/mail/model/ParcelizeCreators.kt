package app.mail.model

import android.os.Parcelable

/**
 * The creators the Parcelize plugin writes into these classes, under the CREATOR name the
 * hand-written parcel code of the mail entities reads them by (Kotlin source can't see the
 * generated static field itself).
 */
@Suppress("UNCHECKED_CAST")
private fun <T> parcelizeCreator(type: Class<T>): Parcelable.Creator<T> =
    type.getField("CREATOR").get(null) as Parcelable.Creator<T>

val Contact.Companion.CREATOR: Parcelable.Creator<Contact> get() = parcelizeCreator(Contact::class.java)

val ContentType.Companion.CREATOR: Parcelable.Creator<ContentType> get() = parcelizeCreator(ContentType::class.java)

val AttachmentEntity.Companion.CREATOR: Parcelable.Creator<AttachmentEntity> get() = parcelizeCreator(AttachmentEntity::class.java)
