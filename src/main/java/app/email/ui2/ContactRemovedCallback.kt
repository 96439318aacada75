/*
 * Binds one contact to a removal handler, so the pair can be passed around as a single no-argument
 * click lambda.
 */
package app.email.ui2

import contacts.ContactKey

class ContactRemovedCallback(
    private val onContactRemoved: (ContactKey) -> Unit,
    private val contact: ContactKey
) : () -> Unit {
    override fun invoke() {
        onContactRemoved(contact)
    }
}
