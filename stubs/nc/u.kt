// Stand-in: the Kotlin stdlib's collections facade under its shrunk name nc.u; w0 is firstOrNull of a list.
package nc

object u {
    @JvmStatic
    fun <T> w0(list: List<T>): T? = list.firstOrNull()
}
