/*
 * Pointer-change predicate that accepts every event whatever its contents.
 */
package app.gesture

import androidx.compose.ui.input.pointer.PointerInputChange

internal object AlwaysTrue : (PointerInputChange) -> Boolean {
    override fun invoke(event: PointerInputChange) = true
}
