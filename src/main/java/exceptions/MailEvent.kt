package exceptions

/** A BIP39 word list that can't be read or doesn't hold exactly 2048 words. */
class MailEvent(message: String) : Exception(message)
