// Stand-in: the shrunk companion weights of Compose's FontWeight read on FontWeight itself
// (FontWeight.s, FontWeight.X ...); callers reach them with `import N0.*`.
package N0

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.p: FontWeight get() = w_2.p
val FontWeight.Companion.s: FontWeight get() = w_2.s
val FontWeight.Companion.X: FontWeight get() = w_2.X
val FontWeight.Companion.b: FontWeight get() = FontWeight.SemiBold
val FontWeight.Companion.d: FontWeight get() = FontWeight.Medium
val FontWeight.Companion.e: FontWeight get() = FontWeight.Normal
