/*
 * Carries the eight non-null strings of a wallet-creation result across Android Parcel boundaries.
 * The Parcel constructor and writeToParcel must keep the same field order, because values are read
 * back by position only.
 */
package app.crypto

import android.os.Parcel
import android.os.Parcelable

data class JsBridgeCreateWalletResult(
    val shareEmailSalt: String,
    val shareEmailEncrypted: String,
    val sharePlatformSalt: String,
    val sharePlatformEncrypted: String,
    val passwordSalt: String,
    val passwordShare: String,
    val entropyHash: String,
    val entropy: String,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * silently swaps values. Each !! throws if a slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareEmailSalt)
        parcel.writeString(shareEmailEncrypted)
        parcel.writeString(sharePlatformSalt)
        parcel.writeString(sharePlatformEncrypted)
        parcel.writeString(passwordSalt)
        parcel.writeString(passwordShare)
        parcel.writeString(entropyHash)
        parcel.writeString(entropy)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field it requires to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<JsBridgeCreateWalletResult> {
        override fun createFromParcel(parcel: Parcel): JsBridgeCreateWalletResult {
            return JsBridgeCreateWalletResult(parcel)
        }

        override fun newArray(size: Int): Array<JsBridgeCreateWalletResult?> {
            return arrayOfNulls(size)
        }
    }
}
