/*
 * Carries an envelope sender and its recipient list, and converts them to and from an Android
 * Parcel. writeToParcel writes the sender, then the recipient count, then each RcptEntity. The
 * Parcel constructor reads them back in that same order, and CREATOR hands unparceling to it.
 */
package app.mail.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class EnvelopeEntity(
    val from: String,
    val rcpt: List<RcptEntity>
) : Parcelable {

    constructor(parcel: Parcel) :  this(
        parcel.readString()!!,
        ArrayList<RcptEntity>().also {
            // The count sizes the loop, and each step consumes one RcptEntity record, so a count
            // of 0 yields an empty list.
            List(parcel.readInt()) {
                    i -> RcptEntity.CREATOR.createFromParcel(parcel)
            }.forEach { a -> it.add(a) }
        })

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(from)
        out.writeInt(rcpt.size)
        rcpt.forEach { a -> a.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<EnvelopeEntity> {

        override fun createFromParcel(parcel: Parcel): EnvelopeEntity {
            return EnvelopeEntity(parcel)
        }

        override fun newArray(size: Int): Array<EnvelopeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
