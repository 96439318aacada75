// Stand-in: the data-class toString helper that appends value, label, value, label.
package appending

object StringAppender {
    @JvmStatic
    fun append(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        sb.append(a).append(b).append(c).append(d)
    }
}
