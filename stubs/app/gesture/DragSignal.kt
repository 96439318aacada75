// Stand-in for Compose's DragEvent (androidx.compose.foundation.gestures, internal there): the
// messages a drag sends down its channel.
package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

internal sealed class DragSignal {
    class DragStarted(val startPoint: Offset) : DragSignal()
    class DragStopped(val velocity: Velocity) : DragSignal()
    object DragCancelled : DragSignal()
    class DragUpdate(val delta: Offset) : DragSignal()
}
