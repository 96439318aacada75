// Stand-in: the shrunk member of Compose animation's EnterTransition: b(other) is plus(other). Callers
// reach it with `import t.*`.
package t

import androidx.compose.animation.EnterTransition

fun EnterTransition.b(other: EnterTransition): EnterTransition = this + other
