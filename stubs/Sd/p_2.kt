// Stand-in: Kotlin's string helpers (kotlin.text) under the shrunk name the first commit uses; j0 is removeSuffix.
package Sd

object p_2 {
    @JvmStatic
    fun j0(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)
}
