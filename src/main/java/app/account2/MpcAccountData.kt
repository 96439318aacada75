/*
 * Carries one user's account fields across Android component or process boundaries by writing them
 * into a Parcel and rebuilding them from one. writeToParcel and createFromParcel must handle the
 * fields in the same order, because a Parcel is read back in sequence with no field names.
 */
package app.account2

import android.os.Parcel
import android.os.Parcelable

data class MpcAccountData(
    val isNewUser: Boolean,
    val emailHash: String,
    val platformUserIdHash: String,
    val share: String?,
    val entropyHash: String?,
    val passwordShare: String?,
    val type: String?,
    val emailSalt: String?,
    val platformSalt: String?,
    val passwordSalt: String?,
)  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag travels as an int, 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (isNewUser) 1 else 0)
        parcel.writeString(emailHash)
        parcel.writeString(platformUserIdHash)
        parcel.writeString(share)
        parcel.writeString(entropyHash)
        parcel.writeString(passwordShare)
        parcel.writeString(type)
        parcel.writeString(emailSalt)
        parcel.writeString(platformSalt)
        parcel.writeString(passwordSalt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MpcAccountData> {
        override fun createFromParcel(parcel: Parcel): MpcAccountData {
            // The two hash fields are non-null, so a null read for either one throws here.
            return MpcAccountData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MpcAccountData?> {
            return arrayOfNulls(size)
        }
    }
}
