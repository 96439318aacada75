// Stand-in: the inlined tail of Compose's Layout(...) (shrunk name d9.n_2.i): runs the modifier
// materializer, then opens the content group with the given key.
package d9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object n_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun i(changed: Int, materializer: Any, updater: T.N0_2, composer: Composer, key: Int) {
        // a Java cast: Kotlin's function-type cast counts a ComposableLambda (also a Function2) as arity 2
        (Function3::class.java as Class<Function3<Any?, Composer, Int, Any?>>).cast(materializer)(SkippableUpdater<Any>(updater.a), composer, changed)
        composer.startReplaceGroup(key)
    }
}
