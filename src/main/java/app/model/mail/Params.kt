/*
 * Carries the boundary and protocol parameters as a Gson model that can also be written to and
 * read from an Android Parcel.
 */
package app.model.mail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("boundary") val boundary: String,
    @SerializedName("protocol") val protocol: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        with(out) {
            writeString(boundary)
            writeString(protocol)
        }
    }

    class ParamsCreator : Parcelable.Creator<Params> {
        override fun createFromParcel(parcel: Parcel): Params {
            // Strings are read back in the order writeToParcel writes them, boundary then
            // protocol; the !! throws if either was written as null.
            return Params(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR to rebuild Params, which JvmField
         * provides.
         */
        @JvmField
        val CREATOR = ParamsCreator()
    }

}
