package app.flow

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** Turns snapshot-state reads into a Flow that emits each new value (snapshotFlow). */
object StateCollector {
    fun <T> observe(block: () -> T): Flow<T> = snapshotFlow(block)
}
