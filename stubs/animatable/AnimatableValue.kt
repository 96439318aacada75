// Stand-in: Lottie's AnimatableValue (com.airbnb.lottie.model.animatable) as a merged class implements it: its keyframes and
// whether it is static (the animation factory is not used).
package animatable

interface AnimatableValue {
    fun getKeyframes(): List<Any?>
    fun isStatic(): Boolean
}
