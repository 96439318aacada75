/*
 * Holds a URL string as a data class, giving it value equality.
 */
package app.qr

data class Url(val url: String)
