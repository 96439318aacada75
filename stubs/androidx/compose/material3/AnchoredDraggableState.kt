// Stand-in: material3's own AnchoredDraggableState (a copy later material3 dropped), over foundation's
// AnchoredDraggableState; its drag scope, drag target and current-value setter, private there, are reached by reflection.
package androidx.compose.material3

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.AnchoredDraggableState as FoundationState

@Suppress("UNCHECKED_CAST")
class AnchoredDraggableState<T>(val state: FoundationState<T>) {
    val anchors: DraggableAnchors<T> get() = state.anchors

    val dragScope: AnchoredDragScope
        get() = FoundationState::class.java.getDeclaredField("anchoredDragScope").apply { isAccessible = true }.get(state) as AnchoredDragScope

    var dragTarget: T?
        get() = FoundationState::class.java.getDeclaredMethod("getDragTarget").apply { isAccessible = true }.invoke(state) as T?
        set(value) {
            FoundationState::class.java.getDeclaredMethod("setDragTarget", Any::class.java).apply { isAccessible = true }.invoke(state, value)
        }

    var currentValue: T
        get() = state.currentValue
        set(value) {
            FoundationState::class.java.getDeclaredMethod("setCurrentValue", Any::class.java).apply { isAccessible = true }.invoke(state, value)
        }
}
