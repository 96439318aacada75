// Stand-in: a focusable node (shrunk name H.O0_2) whose click action (c_4, run by b()) a merged key handler invokes on D-pad centre.
package H

class O0_2 {
    @JvmField var c_4: ClickAction? = null

    class ClickAction(private val action: () -> Unit) {
        fun b() = action()
    }
}
