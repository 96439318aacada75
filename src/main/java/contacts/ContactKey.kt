package contacts

import app.mail.model.Contact

/** A contact as the composer shows it: the address and name, with the avatar image URL for it. */
data class ContactKey(
    val contact: Contact,
    val avatar: String,
) {
    val address: String get() = contact.address
    val name: String get() = contact.name
}
