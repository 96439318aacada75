package app.settings2

/** The e-mail filter choices under the names the filter screens use. */
typealias Web2FilterEnum = AgeRange
typealias Web3FilterEnum = Mode
