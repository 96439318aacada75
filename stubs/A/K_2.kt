// Stand-in: a library value holder (shrunk name A.K_2) whose h() a merged drawer lambda returns.
package A

class K_2(private val value: Any?) {
    fun h(): Any? = value
}
