// Stand-in: Compose foundation's AnchoredDraggableState (shrunk name K.p_2) with the members a merged
// drawer lambda reads: l (the dragged-to value), j (the offset), g (the current value) and d() (the anchors).
package K

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class p_2(initial: Any?, private val anchorPositions: Map<Any?, Float>) {
    @JvmField val l: MutableState<Any?> = mutableStateOf(null)
    @JvmField val g: MutableState<Any?> = mutableStateOf(initial)
    @JvmField val j: Offset = Offset()

    fun d(): Anchors = Anchors(anchorPositions)

    class Offset {
        var value = Float.NaN
        fun j(): Float = value
    }

    /** d(v): the position of anchor v; b(offset, forward): the closest anchor in that direction. */
    class Anchors(private val positions: Map<Any?, Float>) {
        fun d(value: Any?): Float = positions[value] ?: Float.NaN
        fun b(offset: Float, forward: Boolean): Any? = positions.entries
            .filter { if (forward) it.value >= offset else it.value <= offset }
            .minByOrNull { kotlin.math.abs(it.value - offset) }?.key
    }
}
