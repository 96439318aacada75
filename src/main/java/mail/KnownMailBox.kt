/*
 * Wraps a mailbox path string in a value type with data-class equality and hashing.
 */
package mail

data class KnownMailBox(val path: String)
