// Stand-in: a Compose modifier node (shrunk name I.n_2) with the state E0 a merged drawer lambda clears, and its layout node's invalidation flags.
package I

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class n_2 {
    @JvmField val E0: MutableState<Any?> = mutableStateOf(null)
    val layout = Layout()

    class Layout {
        var measureInvalidated = false
        var drawInvalidated = false
        var semanticsInvalidated = false
        fun D() { measureInvalidated = true }
        fun C() { drawInvalidated = true }
    }
}
