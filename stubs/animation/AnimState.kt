// Stand-in: Compose animation's AnimationState<Float, AnimationVector1D> as the merged helpers read its fields
// (value state, velocity vector, converter, frame times, running flag).
package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimState(
    @JvmField val converter: TwoWayConverter<Float, AnimationVector1D>,
    initialValue: Float,
    @JvmField val velocity: Any,
    @JvmField val lastFrameTime: Long,
    @JvmField val finishedTime: Long,
    @JvmField val running: Boolean,
) {
    @JvmField val valueState: MutableState<Float> = mutableStateOf(initialValue)
}
