package app.gesture

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.Velocity

// Passes on the velocity component that lies along the drag orientation.
internal suspend fun dragSuspendLambda(
    scope: CoroutineScope,
    velocity: Velocity,
    orientation: Orientation,
    onDrag: suspend CoroutineScope.(Float) -> Unit
) {
    // Any orientation other than Vertical takes the x component.
    val magnitude = if (orientation == Orientation.Vertical) velocity.y else velocity.x
    onDrag(scope, magnitude)
}
