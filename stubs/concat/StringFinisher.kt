// Stand-in: the data-class toString helper that appends the last parts and returns the string.
package concat

object StringFinisher {
    @JvmStatic
    fun finish(sb: StringBuilder, a: String, b: String, c: String, d: String): String =
        sb.append(a).append(b).append(c).append(d).toString()
}
