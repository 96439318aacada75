// Helper for the stand-ins: runs a real @Composable with a decompiled caller's Composer (a composable
// lambda compiled by the Compose plugin is a (Composer, Int) -> Unit).
package T

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}

@Suppress("UNCHECKED_CAST")
fun <R> callComposable(composer: Composer, content: @Composable () -> R): R =
    (content as (Composer, Int) -> R)(composer, 0)

/** True when bit `index` of a decompiled default mask is set (that argument takes its default). */
fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0

/** A packed colour as the decompiled code passes it (Long), or a Color; 0L/Unspecified stay Unspecified. */
fun anyColor(value: Any?): androidx.compose.ui.graphics.Color = when (value) {
    is androidx.compose.ui.graphics.Color -> value
    is Long -> androidx.compose.ui.graphics.Color(value.toULong())
    else -> androidx.compose.ui.graphics.Color.Unspecified
}
