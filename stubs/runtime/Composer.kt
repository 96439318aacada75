// Stand-in: Compose runtime's Composer under the readable name some merged classes use; each member hands on
// to the real composer (startGroup/endGroup are the replace groups, read and consume read a CompositionLocal).
package runtime

import androidx.compose.runtime.CompositionLocal

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class Composer(@JvmField val composer: androidx.compose.runtime.Composer) {
    fun startGroup(key: Int) = composer.startReplaceGroup(key)
    fun endGroup() = composer.endReplaceGroup()
    fun endNode() = composer.endNode()
    fun <T> consume(local: CompositionLocal<T>): T = composer.consume(local)
    fun <T> read(local: CompositionLocal<T>): T = composer.consume(local)
}
