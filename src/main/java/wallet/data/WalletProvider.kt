package wallet.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The wallet an account signs in with: the app's own (MPC) wallet or a WalletConnect wallet app,
 * named as the server's walletProvider field takes it, with the wallet app's deep link.
 * Also known as AccountType (app.walletconnect) and provider.WalletProvider.
 */
data class WalletProvider(val name: String, val deepLink: String = "") : Parcelable {

    /** The app's own (MPC) wallet, whose keys the app holds. */
    val isMpc: Boolean get() = name == ZALNELIA.name

    /** The provider name the server's authenticate call takes. */
    val walletProvider: String get() = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(deepLink)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WalletProvider> {
        val ZALNELIA = WalletProvider("ZALNELIA")
        val METAMASK = WalletProvider("METAMASK", "metamask://")
        val TRUST = WalletProvider("TRUST", "trust://")
        val RAINBOW = WalletProvider("RAINBOW", "rainbow://")
        val OTHER = WalletProvider("OTHER")

        /** The app's own wallet under the other names callers use. */
        val Mpc get() = ZALNELIA
        val ETHEREUM get() = ZALNELIA

        override fun createFromParcel(parcel: Parcel): WalletProvider =
            WalletProvider(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<WalletProvider?> = arrayOfNulls(size)
    }
}
