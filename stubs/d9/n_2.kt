// Stand-in: the inlined tail of Compose's Layout(...) (shrunk name d9.n_2.i): runs the modifier
// materializer, then opens the content group with the given key.
package d9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object n_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun i(changed: Int, materializer: Any, updater: T.N0_2, composer: Composer, key: Int) {
        (materializer as (Any?, Composer, Int) -> Unit)(SkippableUpdater<Any>(updater.a), composer, changed)
        composer.startReplaceGroup(key)
    }
}
