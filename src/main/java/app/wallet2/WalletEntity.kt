/*
 * A connected wallet session made of a provider, a session topic, an address, chain details and an
 * account. Gson can map it by the serialized names, it can go through a Parcel, and it can be used
 * wherever a LoginRequest is expected.
 */
package app.wallet2

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import wallet.data.WalletProvider

data class WalletEntity(
    @field:SerializedName("walletProvider") override val walletProvider: WalletProvider,
    @field:SerializedName("topic") val topic: String,
    @field:SerializedName("walletAddress") val walletAddress: String,
    @field:SerializedName("parentChain") val parentChain: String,
    @field:SerializedName("chainId") val chainId: String,
    @field:SerializedName("account") override val account: String
): LoginRequest, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is provider fields, then topic, walletAddress, parentChain, chainId and
        // account. createFromParcel reads them in exactly this order, so adding or moving a field
        // means changing both methods.
        walletProvider.writeToParcel(parcel, flags)
        parcel.writeString(topic)
        parcel.writeString(walletAddress)
        parcel.writeString(parentChain)
        parcel.writeString(chainId)
        parcel.writeString(account)
    }

    companion object CREATOR : Parcelable.Creator<WalletEntity> {
        override fun createFromParcel(parcel: Parcel): WalletEntity {
            return WalletEntity(
                WalletProvider.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WalletEntity?> {
            return arrayOfNulls(size)
        }
    }

}
