/*
 * A login request made of just a wallet provider and an account, which Gson can map by the
 * serialized field names and which can be written to and rebuilt from a Parcel.
 */
package app.wallet2

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import wallet.data.WalletProvider

data class AppWalletEntity(
    @field:SerializedName("walletProvider") override val walletProvider: WalletProvider,
    @field:SerializedName("account") override val account: String
): LoginRequest, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds the provider's own fields first and then the account string, and
        // createFromParcel reads them back in that same order.
        walletProvider.writeToParcel(parcel, flags)
        parcel.writeString(account)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ZalneLiaWalletEntity(walletProvider=$walletProvider, account=$account)"
    }

    companion object CREATOR : Parcelable.Creator<AppWalletEntity> {
        override fun createFromParcel(parcel: Parcel): AppWalletEntity {
            return AppWalletEntity(
                WalletProvider.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppWalletEntity?> {
            return arrayOfNulls(size)
        }
    }
}
