package app.alias

import com.google.gson.annotations.SerializedName


/** Where an alias comes from: an ENS name, an Unstoppable Domains name, or a FreeName name. */
enum class AliasType {
    @SerializedName("ens") ENS,
    @SerializedName("unstoppableDomain") UD,
    @SerializedName("freeName") FREE_NAME,
}

/** Setting or clearing the default alias failed. */
class AliasException(message: String) : Exception(message)
