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

/**
 * A composable lambda of one parameter as the decompiled caller passed it, cast as Java casts: Kotlin's
 * function-type cast takes a ComposableLambda (a Function2 as well) for one of arity 2 and refuses it.
 */
@Suppress("UNCHECKED_CAST")
fun <A> composable1(value: Any): Function3<A, Composer, Int, Any?> =
    (Function3::class.java as Class<Function3<A, Composer, Int, Any?>>).cast(value)

/** [composable1] for a composable lambda of two parameters. */
@Suppress("UNCHECKED_CAST")
fun <A, B> composable2(value: Any): Function4<A, B, Composer, Int, Any?> =
    (Function4::class.java as Class<Function4<A, B, Composer, Int, Any?>>).cast(value)
