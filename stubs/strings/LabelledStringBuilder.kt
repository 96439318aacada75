// Stand-in: the data-class toString helper that opens a StringBuilder with label, value, label.
package strings

object LabelledStringBuilder {
    @JvmStatic
    fun start(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
