package app.contacts

/** The composer's address helper, as the view model factory hands it in; the composer calls none of it. */
class AddressParser
