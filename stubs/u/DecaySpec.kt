// Stand-in: Compose animation's DecayAnimationSpec<Float> (shrunk u.w_2), AnimationVector1D (u.n_2, a its value)
// and the Float vector converter (u.p0_2.a_6): w_2.a() vectorizes the spec, whose c(initialValue, initialVelocity)
// is getTargetValue.
package u

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedDecayAnimationSpec

class w_2(private val spec: DecayAnimationSpec<Float>) {
    fun a(): Vectorized = Vectorized(spec.vectorize(Float.VectorConverter))

    class Vectorized(private val spec: VectorizedDecayAnimationSpec<AnimationVector1D>) {
        fun c(initialValue: n_2, initialVelocity: n_2): Any =
            n_2(spec.getTargetValue(AnimationVector1D(initialValue.a), AnimationVector1D(initialVelocity.a)).value)
    }
}

class n_2(@JvmField val a: Float)

object p0_2 {
    @JvmField val a_6: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}
