// Stand-in: Compose's pointer-change helpers (androidx.compose.ui.input.pointer) under the names app/gesture uses.
package pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

object PointerUtils {
    fun isConsumed(event: PointerInputChange): Boolean = event.isConsumed

    fun positionChange(event: PointerInputChange, ignoreConsumed: Boolean): Offset =
        if (ignoreConsumed) event.positionChangeIgnoreConsumed() else event.positionChange()
}
