// Stand-in: Compose runtime's Updater.set (shrunk name T.j1_2.b(block, composer, value)): applies the setter
// to the current node when inserting or when the value changed.
package T

import androidx.compose.runtime.Composer

object j1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <V> b(block: Any, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any.(V) -> Unit)
        }
    }
}
