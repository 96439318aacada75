// Host stand-in: Crashlytics' key sanitizer (shrunk name B8.d_2): trims a value and cuts it to the maximum length.
package B8

object d_2 {
    @JvmStatic
    fun b(maxLength: Int, value: String?): String? {
        val trimmed = value?.trim() ?: return null
        return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
    }
}
