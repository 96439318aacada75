package app.crypto

/** The bridge's name for a PBKDF2 request: the password (or key text) and its salt. */
typealias Pbkdf2Input = ToPBKDF2
