package formatting

/** An address as the composer shows it (sender and recipient chips): the address without surrounding blanks. */
fun toDisplayText(address: String): String = address.trim()
