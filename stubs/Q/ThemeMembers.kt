// Stand-in: the shrunk field names of material3's ColorScheme, Typography and Shapes (declaration order),
// as extension properties; callers reach them with `import Q.*`.
package Q

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.shape.CornerBasedShape

val ColorScheme.a: Color get() = primary
val ColorScheme.b: Color get() = onPrimary
val ColorScheme.c: Color get() = primaryContainer
val ColorScheme.d: Color get() = onPrimaryContainer
val ColorScheme.e: Color get() = inversePrimary
val ColorScheme.f: Color get() = secondary
val ColorScheme.g: Color get() = onSecondary
val ColorScheme.h: Color get() = secondaryContainer
val ColorScheme.i: Color get() = onSecondaryContainer
val ColorScheme.j: Color get() = tertiary
val ColorScheme.k: Color get() = onTertiary
val ColorScheme.l: Color get() = tertiaryContainer
val ColorScheme.m: Color get() = onTertiaryContainer
val ColorScheme.n: Color get() = background
val ColorScheme.o: Color get() = onBackground
val ColorScheme.p: Color get() = surface
val ColorScheme.q: Color get() = onSurface
val ColorScheme.r: Color get() = surfaceVariant
val ColorScheme.s: Color get() = onSurfaceVariant
val ColorScheme.t: Color get() = surfaceTint
val ColorScheme.u: Color get() = inverseSurface
val ColorScheme.v: Color get() = inverseOnSurface
val ColorScheme.w: Color get() = error
val ColorScheme.x: Color get() = onError
val ColorScheme.y: Color get() = errorContainer
val ColorScheme.z: Color get() = onErrorContainer
@get:JvmName("getUpperA")
val ColorScheme.A: Color get() = outline
@get:JvmName("getUpperB")
val ColorScheme.B: Color get() = outlineVariant
@get:JvmName("getUpperC")
val ColorScheme.C: Color get() = scrim

val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

val Shapes.a: CornerBasedShape get() = extraSmall
val Shapes.b: CornerBasedShape get() = small
val Shapes.c: CornerBasedShape get() = medium
val Shapes.d: CornerBasedShape get() = large
val Shapes.e: CornerBasedShape get() = extraLarge

/** TextStyle.copy(color, fontSize) with the font size as TextUnit's packed Long. */
fun TextStyle.a(color: androidx.compose.ui.graphics.Color, fontSize: Long): TextStyle =
    copy(color = color, fontSize = text.ComposeUtils.toTextUnit(fontSize))
