package app.wallet2

import android.os.Parcel
import android.os.Parcelable

/**
 * label is never written to the parcel. Each subtype restores it from its own constructor.
 */
sealed class WalletActionResult(val label:String) : Parcelable {
    data object Timeout : WalletActionResult("Timeout"){
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only a placeholder int 1 and no type tag, so the reader must already know the
         * subtype. The createFromParcel call below must read exactly this one int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Timeout> = object : Parcelable.Creator<Timeout> {
            override fun createFromParcel(parcel: Parcel): Timeout {
                // Consumes the placeholder so the parcel position stays aligned for any data
                // written after it.
                parcel.readInt()
                return Timeout
            }

            override fun newArray(size: Int): Array<Timeout?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Error : WalletActionResult("Error"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                parcel.readInt()
                return Error
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Success(val result:String? = null): WalletActionResult("Success") {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null result is written and read back as null, so Success() round-trips unchanged.
            parcel.writeString(result)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(parcel.readString())
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Rejected : WalletActionResult("Rejected") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Rejected> = object : Parcelable.Creator<Rejected> {
            override fun createFromParcel(parcel: Parcel): Rejected {
                parcel.readInt()
                return Rejected
            }

            override fun newArray(size: Int): Array<Rejected?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Cancel : WalletActionResult("Cancel") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancel> = object : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel {
                parcel.readInt()
                return Cancel
            }

            override fun newArray(size: Int): Array<Cancel?> {
                return arrayOfNulls(size)
            }
        }

    }

    data object SessionDeleted : WalletActionResult("SessionDeleted") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SessionDeleted> = object : Parcelable.Creator<SessionDeleted> {
            override fun createFromParcel(parcel: Parcel): SessionDeleted {
                parcel.readInt()
                return SessionDeleted
            }

            override fun newArray(size: Int): Array<SessionDeleted?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Connected(val wallet:WalletEntity): WalletActionResult("Connected") {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The layout is exactly WalletEntity's, so any change to WalletEntity's field order
            // changes this parcel too.
            wallet.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Connected> {
            override fun createFromParcel(parcel: Parcel): Connected {
                return Connected(WalletEntity.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Connected?> {
                return arrayOfNulls(size)
            }
        }
    }
}
