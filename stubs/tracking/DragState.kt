// Stand-in: Compose's VelocityTracker (androidx.compose.ui.input.pointer.util) and the call that feeds it.
package tracking

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

typealias DragState = VelocityTracker

object DragStateUpdater {
    fun update(state: VelocityTracker, event: PointerInputChange) {
        state.addPointerInputChange(event)
    }
}
