/*
 * Lets a recovered entropy string travel through an Android Parcel as a single written and read
 * string.
 */
package app.crypto

import android.os.Parcel
import android.os.Parcelable

data class JsBridgeRecoverWalletResult(
    val entropy: String,
) : Parcelable {

    /**
     * Reads back the one string writeToParcel wrote, and !! throws if that slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entropy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsBridgeRecoverWalletResult> {
        override fun createFromParcel(parcel: Parcel): JsBridgeRecoverWalletResult {
            return JsBridgeRecoverWalletResult(parcel)
        }

        override fun newArray(size: Int): Array<JsBridgeRecoverWalletResult?> {
            return arrayOfNulls(size)
        }
    }
}
