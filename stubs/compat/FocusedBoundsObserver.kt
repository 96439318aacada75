// Stand-in: Compose foundation 1.5's focused-bounds observer node and the modifier local that chained the
// observers (later foundation made the node file-private and dropped the local).
package compat

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.modifier.modifierLocalMapOf
import androidx.compose.ui.modifier.modifierLocalOf

val ModifierLocalFocusedBoundsObserver = modifierLocalOf<((LayoutCoordinates?) -> Unit)?> { null }

class FocusedBoundsObserverNode(var onPositioned: (LayoutCoordinates?) -> Unit) :
    Modifier.Node(), ModifierLocalModifierNode, (LayoutCoordinates?) -> Unit {

    override val providedValues = modifierLocalMapOf(ModifierLocalFocusedBoundsObserver to this)

    /** Tells this observer, then the one above it, of the focused child's new bounds. */
    override fun invoke(focusedBounds: LayoutCoordinates?) {
        if (!isAttached) return
        onPositioned(focusedBounds)
        (if (isAttached) ModifierLocalFocusedBoundsObserver.current else null)?.invoke(focusedBounds)
    }
}
