package app.util

/** Builds the recipient list of the welcome messages a new account is sent. */
object MessageBuilder {
    fun recipientsOf(vararg addresses: String): List<String> = addresses.toList()
}
