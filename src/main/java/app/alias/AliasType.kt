package app.alias

import i9.b_2

/** Where an alias comes from: an ENS name, an Unstoppable Domains name, or a FreeName name. */
enum class AliasType {
    @b_2("ens") ENS,
    @b_2("unstoppableDomain") UD,
    @b_2("freeName") FREE_NAME,
}

/** Setting or clearing the default alias failed. */
class AliasException(message: String) : Exception(message)
