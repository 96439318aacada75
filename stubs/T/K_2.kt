// Stand-in: Compose runtime's EffectsKt (shrunk name T.K_2): b(key, block) is LaunchedEffect(key, block).
package T

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object K_2 {
    @Composable
    @JvmStatic
    fun b(key: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(key, block)
}
