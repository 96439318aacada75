/*
 * Holds one recipient as a formatted display string and a raw value, converted to and from a
 * Parcel as two strings.
 */
package app.mail.model

import android.os.Parcel
import android.os.Parcelable

data class RcptEntity(
    val formatted: String,
    val value: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RcptEntity> {

        override fun createFromParcel(parcel: Parcel): RcptEntity {

            // Reads formatted then value, matching the order writeToParcel writes them; the !!
            // throws if either string is null.
            return RcptEntity(
               parcel.readString()!!,
               parcel.readString()!!    )
        }

        override fun newArray(size: Int): Array<RcptEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formatted)
        out.writeString(value)
    }
}
