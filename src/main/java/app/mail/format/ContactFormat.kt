package app.mail.format

import app.mail.model.Contact

/** The contact's name, or its address when it has none. */
fun Contact.displayName(): String = name.ifBlank { address }
