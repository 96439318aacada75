package app.contacts

import app.mail.mapping.gravatarFor
import app.mail.model.Contact
import contacts.ContactKey

/** Turns the addresses of a mail into the contacts the composer shows. */
open class ContactRepository {
    fun gravatarFor(contact: Contact): ContactKey = contact.gravatarFor()
}
