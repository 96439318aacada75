package app.mail.format

import app.mail.model.Contact

/** A contact as the mail details list it: "Name <address>", or the address alone when it has no name. */
fun formatContact(contact: Contact): String =
    if (contact.name.isBlank()) contact.address else "${contact.name} <${contact.address}>"
