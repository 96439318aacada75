// Stand-in: Compose runtime's ComposableLambdaKt (shrunk name b0.b_2): b(composer, key, block) is
// composableLambda(composer, key, tracked = true, block).
package b0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object b_2 {
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
