// Stand-in: Compose foundation's PaddingKt (shrunk name androidx.compose.foundation.layout.f_2), dp as Float,
// with the decompiled default masks.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import T.isDefault

object f_2 {
    /** PaddingValues(horizontal, vertical) */
    @JvmStatic
    fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues = PaddingValues(
        horizontal = if (mask.isDefault(0)) Dp(0f) else Dp(horizontal),
        vertical = if (mask.isDefault(1)) Dp(0f) else Dp(vertical),
    )

    /** PaddingValues(start, top, end, bottom) */
    @JvmStatic
    fun b(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues = PaddingValues(
        start = if (mask.isDefault(0)) Dp(0f) else Dp(start),
        top = if (mask.isDefault(1)) Dp(0f) else Dp(top),
        end = if (mask.isDefault(2)) Dp(0f) else Dp(end),
        bottom = if (mask.isDefault(3)) Dp(0f) else Dp(bottom),
    )

    /** Modifier.padding(paddingValues) */
    @JvmStatic
    fun e(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** Modifier.padding(start, top, end, bottom) */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        start = if (mask.isDefault(0)) Dp(0f) else Dp(start),
        top = if (mask.isDefault(1)) Dp(0f) else Dp(top),
        end = if (mask.isDefault(2)) Dp(0f) else Dp(end),
        bottom = if (mask.isDefault(3)) Dp(0f) else Dp(bottom),
    )
}
