package settings.aliases

import androidx.compose.runtime.MutableIntState
import app.flow.StateCollector
import app.ui.IntValueSource

// Mirrors every change of the source's value into the target state.
suspend fun IntValueSource.AliasStateCollector(target: MutableIntState) =
    StateCollector.observe { this.value }
        .collect { target.intValue = it }
