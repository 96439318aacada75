// Stand-in: the R8-merged class serialization.DescriptorHelper(id); id 14, the one the composer is given, is the contact repository.
package serialization

import app.contacts.ContactRepository

class DescriptorHelper(val id: Int) : ContactRepository()
