package app.mail.mapping

import app.mail.model.Contact
import app.util3.gravatarUrl
import contacts.ContactKey

/** The contact with its Gravatar image (an identicon where the address has none). */
fun Contact.gravatarFor(): ContactKey = ContactKey(this, gravatarUrl(address))
