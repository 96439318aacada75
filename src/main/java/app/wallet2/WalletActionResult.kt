/*
 * A sealed set of outcomes that a wallet action can end with, each carrying a fixed label and each
 * parcelable so it can travel as an Intent extra. The outcomes with no data are objects that write
 * one placeholder int, and their creators read and discard it and return the same object.
 * SuccessResult carries an optional string, and ConnectedResult carries a whole WalletEntity
 * written inline. fromOkActivityResult reads a result back from a reply Intent by asking for the
 * base type.
 */
package app.wallet2

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.IntentCompat

/**
 * The label is set by each subclass and is never written to the parcel.
 */
sealed class WalletActionResult(val label:String) : Parcelable {
    data object TimeoutResult : WalletActionResult("Timeout"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The written value is only a placeholder, and the creator discards it when reading.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimeoutResult> = object : Parcelable.Creator<TimeoutResult> {
            override fun createFromParcel(parcel: Parcel): TimeoutResult {
                parcel.readInt()
                // Returning the singleton keeps its identity, so is checks and equality still
                // match after unparcelling.
                return TimeoutResult
            }

            override fun newArray(size: Int): Array<TimeoutResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same one-int layout and singleton creator as TimeoutResult.
     */
    data object ErrorResult : WalletActionResult("Error"){
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResult> = object : Parcelable.Creator<ErrorResult> {
            override fun createFromParcel(parcel: Parcel): ErrorResult {
                parcel.readInt()
                return ErrorResult
            }

            override fun newArray(size: Int): Array<ErrorResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The result may be null, and writeString and readString carry that null through, so
     * SuccessResult() comes back unchanged.
     */
    data class SuccessResult(val result:String? = null): WalletActionResult("Success") {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(result)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives Java the static CREATOR field that Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<SuccessResult> {
            override fun createFromParcel(parcel: Parcel): SuccessResult {
                return SuccessResult(parcel.readString())
            }

            override fun newArray(size: Int): Array<SuccessResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same one-int layout as the other object results.
     */
    data object RejectedResult : WalletActionResult("Rejected") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RejectedResult> = object : Parcelable.Creator<RejectedResult> {
            override fun createFromParcel(parcel: Parcel): RejectedResult {
                parcel.readInt()
                return RejectedResult
            }

            override fun newArray(size: Int): Array<RejectedResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object CancelResult : WalletActionResult("Cancel") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CancelResult> = object : Parcelable.Creator<CancelResult> {
            override fun createFromParcel(parcel: Parcel): CancelResult {
                parcel.readInt()
                return CancelResult
            }

            override fun newArray(size: Int): Array<CancelResult?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Uses the same placeholder int as the other object results.
     */
    data object SessionDeletedResult : WalletActionResult("SessionDeleted") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SessionDeletedResult> = object : Parcelable.Creator<SessionDeletedResult> {
            override fun createFromParcel(parcel: Parcel): SessionDeletedResult {
                parcel.readInt()
                return SessionDeletedResult
            }

            override fun newArray(size: Int): Array<SessionDeletedResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ConnectedResult(val wallet:WalletEntity): WalletActionResult("Connected") {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The wallet's fields are written inline without a class name, so the creator has to
            // call WalletEntity.CREATOR directly, and the wallet fills the whole parcel payload.
            wallet.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ConnectedResult> {
            override fun createFromParcel(parcel: Parcel): ConnectedResult {
                return ConnectedResult(WalletEntity.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ConnectedResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Because the base class is requested, any subclass can come back, with the concrete type
     * picked from the class name that the Bundle stores beside each parcelable.
     */
    companion object {
        /** The result WalletActivity put in its reply, or null when the reply carries none. */
        fun fromOkActivityResult(data: Intent?): WalletActionResult? =
            data?.let { IntentCompat.getParcelableExtra(it, "DATA_ACTION_RESULT", WalletActionResult::class.java) }
    }
}
