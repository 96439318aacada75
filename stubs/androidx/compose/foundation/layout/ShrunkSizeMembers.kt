// Stand-in: the shrunk Modifier extensions of Compose foundation's SizeKt that callers import by name
// (androidx.compose.foundation.layout.e is fillMaxWidth(fraction), .f is height(dp)).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.e(fraction: Float): Modifier = fillMaxWidth(fraction)

fun Modifier.f(height: Dp): Modifier = height(height)
